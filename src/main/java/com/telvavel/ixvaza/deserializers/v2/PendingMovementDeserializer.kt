/*
 * Turns a JSON object into a TransactionRecord (the imported alias of TransactionRecord2) by
 * reading one string member, five money members and an "availableAt" timestamp. Money members go
 * through a Gson instance that hands every MaterialMoney to the injected
 * MovementAmountDeserializer, and the timestamp is parsed by Joda with the formatter from
 * DateFormats. Two money member names are built at run time by decodeString, which slices the
 * companion's charTable and runs it through several character passes, some done by methods found
 * by reflection and memoised in ReflectionCache. The companion counters sequenceA/sequenceB and
 * stateA/stateB are shared mutable state, each update taken mod 128.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney

import java.lang.reflect.Method
import java.lang.reflect.Type

import o.DateFormats
import support.DecodeCursor
import support.ReflectionCache
import o.TransactionRecord2 as TransactionRecord

import org.joda.time.DateTime

/**
 * Registered with Gson as the adapter for TransactionRecord; the constructor argument is reused
 * for every money member of every record.
 */
class PendingMovementDeserializer(private val movementAmountDeserializer: MovementAmountDeserializer) :
    JsonDeserializer<TransactionRecord> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionRecord {
        // The counter step is sequenceA + 27 and sequenceB keeps it mod 128; with sequenceA at 0
        // the step is 27, which is odd, so the record from the second deserializeTransaction call
        // is returned.
        val step = sequenceA + 27
        sequenceB = step % 128
        if (step % 2 == 0) {
            deserializeTransaction(json, typeOfT, context)
            throw NullPointerException()
        }
        val record = deserializeTransaction(json, typeOfT, context)
        val next = sequenceA + 115
        sequenceB = next % 128
        return record
    }

    private fun deserializeTransaction(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionRecord {
        // A new Gson is built on each call so that nested MaterialMoney objects are routed to
        // movementAmountDeserializer while other types keep Gson's defaults.
        val gson = GsonBuilder().registerTypeAdapter(MaterialMoney::class.java, movementAmountDeserializer).create()
        // Gson's asJsonObject throws IllegalStateException when the element is not a JSON object.
        val jsonObject = json.asJsonObject

        // A missing member makes get return null and asString then fails with
        // NullPointerException; a JSON null member yields JsonNull, whose asString throws
        // UnsupportedOperationException.
        val subscriber = jsonObject.get("").asString
        // decodeString returns its result through the single slot of this array, which is then
        // cast to String and interned.
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1), decodedKey)
        val amount = parseMaterialMoney(gson, jsonObject, (decodedKey[0] as String).intern())
        val originalAmount = parseMaterialMoney(gson, jsonObject, "gross")
        val decodedKey2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1), decodedKey2)
        val netAmount = parseMaterialMoney(gson, jsonObject, (decodedKey2[0] as String).intern())
        val tax = parseMaterialMoney(gson, jsonObject, "financialCost")
        val commission = parseMaterialMoney(gson, jsonObject, "commission")
        // The same null and JsonNull failures apply here as for the first string member.
        val availableAtText = jsonObject.get("availableAt").asString
        val formatter = DateFormats.formatter()
        // Joda's DateTime.parse throws IllegalArgumentException when the text does not match the
        // formatter.
        val availableAt = DateTime.parse(availableAtText, formatter)

        // The arguments are not in reading order: commission comes before netAmount and tax is
        // passed sixth, so they must stay matched to TransactionRecord's constructor positions.
        val record = TransactionRecord(subscriber, amount, originalAmount, commission, netAmount, tax, availableAt)
        val step = sequenceB + 55
        sequenceA = step % 128
        return record
    }

    /**
     * The member named by key must be a JSON object; a primitive makes asJsonObject throw
     * IllegalStateException, and an absent member makes get return null before the call.
     */
    private fun parseMaterialMoney(gson: Gson, jsonObject: JsonObject, key: String): MaterialMoney {
        val step = sequenceA + 121
        sequenceB = step % 128
        // fromJson goes through the MaterialMoney adapter registered on this gson instance.
        val money: MaterialMoney = gson.fromJson(jsonObject.get(key).asJsonObject, MaterialMoney::class.java)
        val next = sequenceB + 103
        sequenceA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return money
    }

    companion object {
        /**
         * Only the low three bits are used, at the cursor-advance lookup: 89 and 7 is 1.
         */
        private const val keyMask: Int = 89
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        /**
         * Nullable so decodeString can skip its mapping pass; initCharTable fills it when the
         * companion is loaded.
         */
        private var charTable: CharArray? = null
        /**
         * Read by decodeName as the list of byte increments.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Runs once, on first use of the companion, so charTable is set before any decodeString
         * call.
         */
        init {
            initCharTable()
            val step = sequenceB + 51
            sequenceA = step % 128
            if (step % 2 != 0) {
                val i = 38 / 0
            }
        }

        private fun initCharTable() {
            charTable = CharArray(0)
        }

        // Builds a method name from encodedBytes and stores it in os[0]
        private fun decodeName(s: Short, s1: Short, s2: Short, os: Array<Any?>) {
            // The first output byte is 121 - s, reading of encodedBytes starts at index s2 * 2 +
            // 4, and s1 * 3 + 1 bytes are produced, each one the previous value plus the next
            // increment, wrapped to a byte. With s1 = 0 the loop stores one byte and stops before
            // reading encodedBytes; for s = 2 that byte is 119.
            var i: Int = 121 - s
            var i2: Int = s2 * 2 + 4
            val bs1: ByteArray? = encodedBytes
            val i3: Int = s1 * 3
            val bs2 = ByteArray(i3 + 1)
            var j: Int
            if (bs1 == null) {
                j = 0
                i += i2
                i2++
            } else {
                j = 0
            }
            // The loop breaks after writing index i3, so bs2 is filled exactly once per slot and
            // the running sum only advances when another byte is still needed.
            while (true) {
                bs2[j] = i.toByte()
                if (j == i3) break
                j++
                i += bs1!!.get(i2)
                i2++
            }
            // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each byte into
            // one char with a zero high byte.
            val obj = java.lang.String(bs2, 0).toString()
            os[0] = obj
        }

        // Decodes an obfuscated string from charTable and stores it in results[0]
        private fun decodeString(ints: IntArray, reverse: Boolean, flags: ByteArray?, results: Array<Any?>) {
            // ints holds offset, length, shift and rotation in that order. The passes run in a
            // fixed order: map every table char, copy the slice, combine chars by flags, rotate,
            // reverse, then subtract the shift; reordering them changes the result.
            val cursor = DecodeCursor()
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table: CharArray? = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var i = 0
                // Each table char is replaced by the result of a one-argument static method, so
                // the slice at offset is taken from the mapped copy, not from charTable itself.
                while (i < size) {
                    stateA = (stateB + 57) % 128
                    val c = table[i]
                    val charValue = try {
                        // The Method is cached under a fixed int key, so loadClass, decodeName and
                        // getMethod run only when the cache has no entry yet.
                        var method: Any? = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val loaded = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 4,
                                TextUtils.lastIndexOf("", '0') + 1436,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            ) as Class<*>
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), b1.toShort(), names)
                            method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a callee's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, or e itself when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                    i++
                    stateA = (stateB + 43) % 128
                }
                table = mapped
            }

            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException when offset + length runs past the mapped table.
            System.arraycopy(table, offset, chars, 0, length)
            // flags holds one byte per output position and must be at least length long; each
            // position is combined with the previously decoded char, so every output char depends
            // on all before it.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    if (cursor.index >= length) {
                        chars = decoded
                        break
                    }
                    // A flag of 1 selects the two-argument method cached under -2099486902; any
                    // other value selects the one cached under -195520454.
                    if (flags[cursor.index] == 1.toByte()) {
                        val step = stateB + 119
                        stateA = step % 128
                        if (step % 2 != 0) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue = try {
                                var method: Any? = ReflectionCache.methods.get(-2099486902)
                                if (method == null) {
                                    val loaded = ReflectionCache.loadClass(
                                        23 - MotionEvent.axisFromString(""),
                                        1335 - ExpandableListView.getPackedPositionGroup(0L),
                                        View.MeasureSpec.getSize(0).toChar(),
                                    ) as Class<*>
                                    val b: Byte = 3
                                    val b1 = (b - 3).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b1.toShort(), b1.toShort(), names)
                                    method = loaded.getMethod(
                                        names[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                    )
                                    ReflectionCache.methods.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                            throw NullPointerException()
                        }
                        // Same lookup as the branch above, cached under the same key, so whichever
                        // branch runs first fills the cache for both.
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue = try {
                            var method: Any? = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    24 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    Gravity.getAbsoluteGravity(0, 0) + 1335,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1.toShort(), b1.toShort(), names)
                                method = loaded.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue = try {
                            var method: Any? = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                // The drawing cache size shifted right by 24, plus 4, is passed as
                                // the first loadClass argument.
                                val cacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val loaded = ReflectionCache.loadClass(
                                    cacheSize,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1472,
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1.toShort(), b1.toShort(), names)
                                method = loaded.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                        stateB = (stateA + 73) % 128
                    }
                    // previous is taken from the decoded output, not the input, which chains each
                    // position to the result of the one before it.
                    previous = decoded[cursor.index]
                    // Advances the cursor to the next position
                    try {
                        // The loop ends only when cursor.index reaches length, so this call is
                        // what moves it forward.
                        var method: Any? = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                3 - MotionEvent.axisFromString(""),
                                1489 - (android.os.Process.myPid() shr 22),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            ) as Class<*>
                            // keyMask and 7 gives b = 1 and b1 = 0, so decodeName yields a single
                            // byte of value 120.
                            val b = (keyMask and 7).toByte()
                            val b1 = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), b1.toShort(), names)
                            method = loaded.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation, which must not exceed length: with "abcde" and rotation 2,
            // the first two chars move to the end, giving "cdeab".
            if (rotation > 0) {
                val chars4 = CharArray(length)
                System.arraycopy(chars, 0, chars4, 0, length)
                System.arraycopy(chars4, 0, chars, length - rotation, rotation)
                System.arraycopy(chars4, rotation, chars, 0, length - rotation)
            }
            // Reverses the working chars into a new array; cursor.index is reset to 0 because the
            // flags pass leaves it at length.
            if (reverse) {
                val chars4 = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    stateB = (stateA + 57) % 128
                    chars4[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = chars4
            }
            // Subtracts ints[2], the same value as shift, from every char code: 100 with a shift
            // of 3 becomes 97; toChar wraps results below zero modulo 65536.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    stateA = (stateB + 113) % 128
                    chars[cursor.index] = (chars[cursor.index].code - ints[2]).toChar()
                    cursor.index++
                    stateB = (stateA + 77) % 128
                }
            }
            // The finished string is handed back through the caller's single-slot array.
            results[0] = String(chars)
        }
    }
}
