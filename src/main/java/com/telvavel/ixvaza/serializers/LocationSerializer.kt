/*
 * Converts an Android Location into a Gson JsonObject holding its latitude and longitude as number
 * properties, whose keys are built at run time by decodeString rather than written as literals.
 * The Gson-facing serialize(Any) casts its input to Location and hands it to the typed overload.
 * That overload derives a key byte and a length from platform calls, decodes each key into a
 * one-slot array and adds the property. decodeString rebuilds a character table and a grid width
 * through methods found by reflection and cached in ReflectionCache.methodCache, turns each
 * character pair into table entries by row and column rules, and then XORs every character. All
 * helpers and state live in the companion, so every instance shares the tables, cache and
 * counters.
 */
package com.telvavel.ixvaza.serializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.location.Location
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecoderState
import support.ReflectionCache

/**
 * Declared as JsonSerializer<Any>, yet serialize casts every input to Location, so any other type
 * fails with ClassCastException.
 */
class LocationSerializer : JsonSerializer<Any> {
    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // cipherIndexA is refreshed from cipherIndexB by adding 9 modulo 128; with cipherIndexB at
        // its starting value 1 this gives 10.
        cipherIndexA = cipherIndexB.plus(9).rem(128)
        val oddBeforeCall = cipherIndexA.rem(2) != 0
        // The named argument src = src as Location makes Kotlin pick the typed overload below
        // instead of recursing into this method.
        val element = serialize(src = src as Location, typeOfSrc, context)
        if (oddBeforeCall) {
            val trap = 79 / 0
        }
        cipherIndexA = cipherIndexB.plus(39).rem(128)
        if (cipherIndexA.rem(2) != 0) { throw NullPointerException() }
        return element
    }

    fun serialize(
        src: Location,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // JsonObject keeps insertion order, so the latitude key comes first and the longitude key
        // second.
        val json = JsonObject()
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and firstKey is
        // 14; the same reasoning gives firstLength 8.
        val firstDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstKey = (14 - (if (firstDegrees > 0.0) 1 else if (firstDegrees == 0.0) 0 else -1)).toByte()
        val firstLengthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstLength = 8 - (if (firstLengthDegrees > 0.0) 1 else if (firstLengthDegrees == 0.0) 0 else -1)
        // decodeString returns its text through slot 0 of this array, so the String cast below
        // depends on that slot being filled before the call returns.
        val firstProperty = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), firstKey, firstLength, firstProperty)
        // intern() returns the canonical String instance, so repeated serializations share one key
        // object.
        json.addProperty(
            /* property = */
            (firstProperty[0] as String).intern(),
            /* value = */
            src.latitude,
        )
        // The packed position for group 0 is 0, so the sign term is 0 and secondKey is 84. '0' has
        // no mirror image, so getMirror returns it unchanged (code 48), and secondLength is 57 -
        // 48 = 9.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val secondKey = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 84).toByte()
        val secondLength = 57 - AndroidCharacter.getMirror('0').code
        val secondProperty = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), secondKey, secondLength, secondProperty)
        json.addProperty(
            /* property = */
            (secondProperty[0] as String).intern(),
            /* value = */
            src.longitude,
        )
        // cipherIndexB is recomputed from cipherIndexA plus 13 modulo 128, which links this
        // overload's counter to the value set in serialize(Any).
        cipherIndexB = cipherIndexA.plus(13).rem(128)
        if (cipherIndexB.rem(2) == 0) { throw NullPointerException() }
        return json
    }


    companion object {
        /**
         * Replaced by initTables. decodeString maps every entry through a reflective method, so
         * the size of this array sets how many cells the pair rules can index.
         */
        private var charTable = CharArray(0)
        private val byteTable = ByteArray(0)
        /**
         * Passed through the same reflective mapping as the table entries; the resulting code
         * becomes the grid width that splits table indexes into rows and columns.
         */
        private var fallbackChar: Char = '\u0000'
        private val maxByteValue: Int = 126

        /**
         * Counters that drive the parity checks
         */
        private var sequenceA = 0
        private var sequenceB = 1

        /**
         * Kept in 0..127 by the modulo-128 updates in init and in both serialize methods.
         */
        private var cipherIndexA = 0
        private var cipherIndexB = 1

        /**
         * Runs once when the companion is first used, so initTables has set charTable and
         * fallbackChar before any decodeString call.
         */
        init {
            initTables()
            cipherIndexA = cipherIndexB.plus(11).rem(128)
            if (cipherIndexA.rem(2) != 0) { throw NullPointerException() }
        }

        internal fun initTables() {
            fallbackChar = 20668.toChar()
            charTable = charArrayOf()
        }

        /**
         * Builds a reflective method name from the byte table into out[0].
         */
        private fun buildLookupName(lengthFactor: Byte, startFactor: Int, offsetFactor: Int, out: Array<Any?>) {
            // lastIndex is the last slot written, so the output has lengthFactor*4+1 bytes. Every
            // call here passes lengthFactor 0, so one byte is written and the loop returns before
            // reading byteTable.
            val lastIndex = lengthFactor * 4
            var offset = 3 - offsetFactor * 3
            val bytes: ByteArray? = byteTable
            // The first byte is startFactor*6+103, which is 103 for startFactor 0 and 109 for
            // startFactor 1. Each later byte subtracts byteTable[offset] after offset has advanced
            // by one.
            var value = startFactor * 6 + 103
            val nameBytes = ByteArray(lastIndex + 1)
            var position = 0
            if (bytes == null) {
                value = lastIndex + -offset
            }
            while (true) {
                nameBytes[position] = value.toByte()
                offset++
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has one char per byte.
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -bytes!![offset]
            }
        }

        /**
         * Decodes character pairs through the reflectively loaded cipher table and stores the text in out[0].
         */
        private fun decodeString(
            encoded: CharArray,
            key: Byte,
            length: Int,
            out: Array<Any?>
        ) {
            // Holds the current pair index, its two characters and their rows and columns. The
            // reflective helpers receive this same object, and the row and column fields read
            // below come from it.
            val state = DecoderState()
            var table = charTable
            // Mapping into a fresh array leaves charTable itself unchanged, so every call starts
            // again from the stored table.
            val copy = CharArray(table.size)
            for (position in table.indices) {
                val tableChar = try {
                    val args = arrayOf<Any?>(table[position].code)
                    // The method is looked up by an int key and resolved only on a cache miss,
                    // then stored, so later iterations and calls skip class loading and getMethod.
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classIndex = Color.argb(0, 0, 0, 0) + 18
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            1286 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (TextUtils.getCapsMode("", 0, 0) + 7695).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause brings out the original exception; failures with no
                    // cause are rethrown as they are.
                    throw thrown.cause ?: thrown
                }
                copy[position] = tableChar
            }
            table = copy

            val width = try {
                val args = arrayOf<Any?>(fallbackChar.code)
                // Uses the same cache key as the table mapping above, so when the table was
                // non-empty the method found there is reused here.
                var method = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        17 - TextUtils.lastIndexOf("", '0', 0, 0),
                        1284 - ImageFormat.getBitsPerPixel(0),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7695).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildLookupName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one unpaired last character, which is decoded by subtracting
            // key alone. For length 9, the pairs cover 0..7 and slot 8 is handled here.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                sequenceB = sequenceA.plus(13).rem(128)
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Equal characters cannot be placed by the grid rules, so both are decoded by
                    // subtracting key instead.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val computedColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getLongPressTimeout() shr 16) + 4
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1611,
                                    (65419 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(0, 1, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        // When the helper's column matches secondColumn, the pair is treated as
                        // sharing a column. The first output comes from another reflective helper
                        // and the second from secondRow*width+secondColumn.
                        if (computedColumn == state.secondColumn) {
                            sequenceA = sequenceB.plus(97).rem(128)
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        KeyEvent.getModifierMetaStateMask().toByte() + 18,
                                        38 - KeyEvent.normalizeMetaState(0),
                                        (Color.argb(0, 0, 0, 0) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                            sequenceA = sequenceB.plus(9).rem(128)
                        } else if (state.firstRow == state.secondRow) {
                            sequenceB = sequenceA.plus(15).rem(128)
                            // Same row: both columns move one step left with wrap-around. Adding
                            // width before the modulo keeps the value non-negative, so with width
                            // 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each character takes the cell in its own
                            // row at the other's column, which is the opposite corner of the
                            // rectangle the pair spans. With width 5, (row 1, col 0) and (row 2,
                            // col 3) give indexes 8 and 10.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Stepping by two keeps index even, so the loop stops exactly at pairedLength,
                    // which is always even.
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // The XOR mask is applied to every slot, including the odd tail, after the pair
                // rules; applying the same mask twice restores the input.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            val decoded = String(result)
            sequenceB = sequenceA.plus(73).rem(128)
            if (sequenceB.rem(2) == 0) {
                val trap = 30 / 0
            }
            // Callers read the decoded text from out[0].
            out[0] = decoded
        }
    }
}
