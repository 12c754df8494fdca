/*
 * Turns a JSON object into a list of KeySettings by looking up one member whose name is built at
 * runtime by decodeIndexed, then asking the Gson context to deserialize each element of that
 * array. The companion object holds mutable counters and key tables shared by every instance and
 * every thread using this class. Its init block fills those tables before any decoding runs. Each
 * decode helper resolves static methods through ReflectionHelper once, caches them in
 * ReflectionHelper.methodCache under a fixed integer key, and rethrows the cause of any invocation
 * failure. An element that fails to deserialize has a no-argument Throwable method, named by
 * decodeChars, invoked on its exception and is then left out of the result.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import support.IndexCursor
import o.KeySettings
import support.ReflectionHelper

/**
 * Gson deserializer for ArrayList<KeySettings>; it keeps no instance state, so all decoding state
 * lives in the companion and is shared across calls.
 */
class RoleListDeserializer : JsonDeserializer<ArrayList<KeySettings>> {
    private companion object {
        /**
         * cursorA/cursorB and stateA/stateB are only ever reassigned as (other + constant) % 128,
         * so each stays in 0..127; for example stateA 0 + 101 gives stateB 101.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var intKey: Int = 0
        /**
         * Source table for decodeIndexed, assigned by initCharKey during companion initialization.
         */
        private var charKey: CharArray? = null
        /**
         * Source table for decodeChars, assigned by initMaskAndFlags; decodeChars maps a copy of
         * it and never writes the field back.
         */
        private var maskChars: CharArray? = null
        /**
         * useByteKey is checked before useCharKey, so when both are true decodeChars takes the
         * byteIndices branch and ignores the other index arrays.
         */
        private var useCharKey: Boolean = false
        private var useByteKey: Boolean = false
        /**
         * Running deltas that decodeName adds one by one to build each name byte.
         */
        private val dataBytes: ByteArray = byteArrayOf()
        /**
         * decodeIndexed masks this with 0x37 to get its decodeName base: 220 and 0x37 is 20.
         */
        private val seedValue: Int = 220

        /**
         * The tables must be filled here because the first access to the companion (for example
         * stateA in deserialize) runs this block before any decode helper can read them.
         */
        init {
            initMaskAndFlags()
            initCharKey()
            val i: Int = stateA + 101
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an encoded string into `result[0]`, reading the key characters from [maskChars].
         */
        private fun decodeChars(
            byteIndices: ByteArray,
            charIndices: CharArray?,
            offset: Int,
            intIndices: IntArray?,
            result: Array<Any?>
        ) {
            // ds carries the loop index and length; in the byte and char branches the index is
            // advanced only by the reflective call that receives ds, so the loop ends only if that
            // call moves ds.index.
            val ds: DecodeState = DecodeState()
            // Each table char is mapped through a cached static int-to-Char method into a fresh
            // array; only the local reference is replaced.
            var decodedMask: CharArray? = maskChars
            if (decodedMask != null) {
                val length = decodedMask.size
                val chars = CharArray(length)
                for (i in 0 until length) {
                    val c = decodedMask[i]
                    chars[i] = try {
                        var method: Any? = ReflectionHelper.methodCache.get(398342046)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            // The comparison chain is a signum of the clock value, contributing
                            // -1, 0 or 1 to the first loadClass argument.
                            val first: Int = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 9
                            val second: Int = Color.alpha(0) + 74
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionHelper.loadClass(
                                first,
                                second,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.java)
                            ReflectionHelper.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                }
                decodedMask = chars
            }
            val key: Int = intKey
            // The integer key is passed through another cached static int-to-int method, and the
            // result is subtracted from every output char below.
            val transformedKey: Int = try {
                var method: Any? = ReflectionHelper.methodCache.get(-648424628)
                if (method == null) {
                    val helperClass = ReflectionHelper.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                        1434 - MotionEvent.axisFromString(""),
                        KeyEvent.normalizeMetaState(0).toChar()
                    ) as Class<*>
                    val nameBase: Byte = 2
                    // nameBase - 2 is 0, so decodeName receives base 2, count 0 and position 0.
                    val nameCount: Byte = (nameBase - 2).toByte()
                    val name: Array<Any?> = arrayOfNulls<Any>(1)
                    decodeName(nameBase.toShort(), nameCount, nameCount.toShort(), name)
                    method = helperClass.getMethod(name[0] as String, Int::class.java)
                    ReflectionHelper.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Only one of the three index arrays is read, so the caller must pass a non-null array
            // for the branch the flags select; the other two may be null.
            if (useByteKey) {
                ds.length = byteIndices.size
                val data: CharArray = CharArray(ds.length)
                ds.index = 0
                while (ds.index < ds.length) {
                    // Indices are read from the end backward, so the output is reversed against
                    // the index array. Example: index 5, offset 3 reads table[8]; a table code of
                    // 120 with transformed key 20 gives code 100.
                    data[ds.index] = (decodedMask!![byteIndices[ds.length - 1 - ds.index] + offset].code - transformedKey).toChar()
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val helperClass = ReflectionHelper.loadClass(
                                4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                KeyEvent.normalizeMetaState(0) + 1489,
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val name: Array<Any?> = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, ds, ds)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded text is returned through result[0], the out-parameter convention
                // used by every decode helper here.
                result[0] = String(data)
                return
            } else {
                if (useCharKey) {
                    ds.length = charIndices!!.size
                    val data: CharArray = CharArray(ds.length)
                    ds.index = 0
                    while (ds.index < ds.length) {
                        // In the char branch, the index is the char code minus offset rather than
                        // plus, as in the byte branch.
                        data[ds.index] = (decodedMask!![charIndices[ds.length - 1 - ds.index].code - offset].code - transformedKey).toChar()
                        try {
                            var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                            if (method == null) {
                                val helperClass = ReflectionHelper.loadClass(
                                    4 - TextUtils.getTrimmedLength(""),
                                    1488 - ImageFormat.getBitsPerPixel(0),
                                    Color.blue(0).toChar()
                                ) as Class<*>
                                val name: Array<Any?> = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionHelper.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, ds, ds)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result[0] = String(data)
                    return
                } else {
                    ds.length = intIndices!!.size
                    val data: CharArray = CharArray(ds.length)
                    ds.index = 0
                    while (ds.index < ds.length) {
                        // The int branch subtracts offset and advances ds.index directly instead
                        // of through the reflective call.
                        data[ds.index] = (decodedMask!![intIndices[ds.length - 1 - ds.index] - offset].code - transformedKey).toChar()
                        ds.index++
                    }
                    result[0] = String(data)
                    return
                }
            }
        }

        /**
         * Decodes an encoded string into `result[0]`: `indices` holds start, length, shift and
         * rotation into [charKey]; `flags` selects the per-character transform.
         */
        private fun decodeIndexed(indices: IntArray, reverse: Boolean, flags: ByteArray?, result: Array<Any?>) {
            // The cursor drives the flags loop, the reverse loop and the shift loop in turn.
            val it: IndexCursor = IndexCursor()
            // indices must hold at least four entries: start, count, shift and rotation, in that
            // order.
            val start: Int = indices[0]
            val count: Int = indices[1]
            val shift: Int = indices[2]
            val rotation: Int = indices[3]
            var decodedMask: CharArray? = charKey
            if (decodedMask != null) {
                val i2: Int = cursorA + 83
                cursorB = i2 % 128
                val length = decodedMask.size
                val chars = CharArray(length)
                for (i in 0 until length) {
                    val c = decodedMask[i]
                    chars[i] = try {
                        var method: Any? = ReflectionHelper.methodCache.get(-647888390)
                        if (method == null) {
                            val helperClass = ReflectionHelper.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                1434 - ExpandableListView.getPackedPositionChild(0L),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            // seedValue and 0x37 is 20, so the table-mapping method name is built
                            // with base 20 and count 0.
                            val nameBase: Byte = (seedValue and 0x37).toByte()
                            val nameCount: Byte = 0
                            val name: Array<Any?> = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toShort(), nameCount, nameCount.toShort(), name)
                            method = helperClass.getMethod(name[0] as String, Int::class.java)
                            ReflectionHelper.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedMask = chars
            }
            var `as`: CharArray = CharArray(count)
            // Copies count chars starting at start from the mapped table; start + count must not
            // exceed its length, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(decodedMask, start, `as`, 0, count)
            if (flags != null) {
                val i3: Int = cursorA + 55
                cursorB = i3 % 128
                val bob: CharArray = CharArray(count)
                it.index = 0
                var bub: Char = '\u0000'
                while (it.index < count) {
                    val index = it.index
                    val current = `as`[it.index]
                    if (flags[it.index].toInt() == 1) {
                        bob[index] = try {
                            var method: Any? = ReflectionHelper.methodCache.get(-2099486902)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val helperClass = ReflectionHelper.loadClass(
                                    23 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    KeyEvent.normalizeMetaState(0) + 1335,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                ) as Class<*>
                                val name: Array<Any?> = arrayOfNulls<Any>(1)
                                decodeName(19, 0, 0, name)
                                method = helperClass.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionHelper.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, bub.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        bob[index] = try {
                            var method: Any? = ReflectionHelper.methodCache.get(-195520454)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val helperClass = ReflectionHelper.loadClass(
                                    5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1473,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                val name: Array<Any?> = arrayOfNulls<Any>(1)
                                decodeName(22, 0, 0, name)
                                method = helperClass.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionHelper.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, bub.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining: the next char's transform takes this output, so changing one char
                    // changes every one after it.
                    bub = bob[it.index]
                    // The cursor is advanced by this reflective call with the cursor passed twice,
                    // not by an increment here.
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(470937585)
                        if (method == null) {
                            val helperClass = ReflectionHelper.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (-1 - android.os.Process.getGidForName("")).toChar()
                            ) as Class<*>
                            val name: Array<Any?> = arrayOfNulls<Any>(1)
                            decodeName(21, 0, 0, name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, it, it)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                `as` = bob
            }
            // Rotates left by rotation, which must not exceed count. Example: "abcde" with
            // rotation 2: "ab" goes to slots 3..4 and "cde" to slots 0..2, giving "cdeab".
            if (rotation > 0) {
                val i5: Int = cursorB + 27
                cursorA = i5 % 128
                val tmp: CharArray = CharArray(count)
                System.arraycopy(`as`, 0, tmp, 0, count)
                System.arraycopy(tmp, 0, `as`, count - rotation, rotation)
                System.arraycopy(tmp, rotation, `as`, 0, count - rotation)
            }
            // Reversal runs after rotation, so the order of these two steps decides the final
            // text.
            if (reverse) {
                val nessie: CharArray = CharArray(count)
                it.index = 0
                while (it.index < count) {
                    nessie[it.index] = `as`[count - it.index - 1]
                    it.index++
                }
                `as` = nessie
            }
            // Subtracts indices[2], the same value as shift, from each code; for example 'e' (101)
            // with shift 3 becomes 'b' (98).
            if (shift > 0) {
                it.index = 0
                while (it.index < count) {
                    `as`[it.index] = (`as`[it.index].code - indices[2]).toChar()
                    it.index++
                }
            }
            result[0] = String(`as`)
        }

        /**
         * Setting both flags to true makes decodeChars always take its byteIndices branch.
         */
        private fun initMaskAndFlags() {
            maskChars = charArrayOf()
            useCharKey = true
            intKey = -5209023
            useByteKey = true
        }

        private fun initCharKey() {
            charKey = charArrayOf()
        }

        /**
         * Builds a member name from [dataBytes] into `result[0]`.
         */
        private fun decodeName(base: Short, count: Byte, position: Short, result: Array<Any?>) {
            // With count c the name has 1 - 4c bytes, because bt = -4c and the loop stops when ns
            // reaches bt; count 0 yields a single byte, base + 99.
            val step: Int = count * 4
            var sc: Int = base + 99
            var wc: Int = 3 - position * 4
            val data = ByteArray(1 - step)
            val bt: Int = 0 - step
            var ns: Int
            if (dataBytes == null) {
                ns = 0
                sc += bt
            } else {
                ns = 0
            }
            // Every pass after the first moves wc forward and adds dataBytes[wc] to sc, so each
            // byte is the previous byte plus the next delta.
            while (true) {
                data[ns] = sc.toByte()
                if (ns == bt) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into
                    // the char (b and 0xff).
                    result[0] = java.lang.String(data, 0).toString()
                    return
                }
                ++ns
                ++wc
                sc += dataBytes[wc].toInt()
            }
        }
    }

    /**
     * Delegates to deserializeList; the stateA/stateB updates around the call do not touch the
     * returned list.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArrayList<KeySettings> {
        val i2: Int = stateA + 11
        stateB = i2 % 128
        val list: ArrayList<KeySettings> = deserializeList(json, typeOfT, context)
        val i3: Int = stateB + 17
        stateA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return list
    }

    private fun deserializeList(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArrayList<KeySettings> {
        // json must be a JSON object; Gson's asJsonObject throws IllegalStateException for arrays,
        // primitives or null.
        val jsonObject: JsonObject = json.asJsonObject
        val indices: IntArray = intArrayOf()
        // All four flags are 1, so every char takes the first two-int helper, and reverse is true.
        val flags: ByteArray = byteArrayOf(1, 1, 1, 1)
        val result: Array<Any?> = arrayOfNulls<Any>(1)
        decodeIndexed(indices, true, flags, result)
        // JsonObject.get returns null for a missing member, so an absent key fails here on
        // asJsonArray instead of yielding an empty list.
        val roles: JsonArray = jsonObject.get((result[0] as String).intern()).asJsonArray
        val rolesList: ArrayList<KeySettings> = ArrayList<KeySettings>()
        for (role in roles) {
            // Counter bookkeeping only; it picks which try branch runs for this element.
            val i: Int = stateB + 101
            stateA = i % 128
            val error: Exception
            if (i % 2 != 0) {
                error = try {
                    rolesList.add(context.deserialize<KeySettings>(role, KeySettings::class.java))
                    val i2: Int = 99 / 0
                    continue
                } catch (ex: Exception) {
                    ex
                }
            } else {
                // On success the element is added and the loop moves on; any Exception from the
                // context is caught and passed to the reporting block below.
                error = try {
                    rolesList.add(context.deserialize<KeySettings>(role, KeySettings::class.java))
                    continue
                } catch (ex: Exception) {
                    ex
                }
            }
            // A failing element is reported on the exception and skipped.
            try {
                // The method name is decoded with offset 127, since Color.green(0) is 0, and the
                // method is then looked up on Throwable with no parameters.
                val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, 127 - Color.green(0), null, methodName)
                Throwable::class.java.getMethod(methodName[0] as String).invoke(error)
            } catch (e: Throwable) {
                // A failure while reporting is rethrown unwrapped and ends the whole
                // deserialization, not just this element.
                throw e.cause ?: e
            }
            // Reached only for failed elements, after their exception has been reported.
            val i3: Int = stateB + 37
            stateA = i3 % 128
        }
        // Holds the successfully deserialized elements in input order; failed ones are left out
        // and do not stop the loop.
        return rolesList
    }
}
