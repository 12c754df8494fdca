/*
 * Converts a JSON array into a ServicesResult that holds one Service for each array element that
 * parses. Each element must be an object. Its id, name and brand code are read under keys that
 * decodeString produces at runtime, and the whole object also goes to a nested Gson that uses
 * DataConstraintsDeserializer. decodeString, decodeCipherString and decodeLookupName build strings
 * by calling helper methods found by reflection and cached in MethodLookup.cache under fixed
 * integer keys. The companion fields hold key values set once in the companion init, plus counters
 * that every instance shares and updates.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.model.ixvaza.mitaVan.model.Service
import o.CurrencyProvider
import o.DataConstraints
import support.DecodeCursor
import support.DecodeState
import support.MethodLookup
import support.ServicesResult
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * The CurrencyProvider is used only to build a DataConstraintsDeserializer on each deserialize
 * call.
 */
class ServicesDataDeserializer(private val currencyProvider: CurrencyProvider) :
    JsonDeserializer<ServicesResult> {

    /**
     * Element order in the array is kept in the result list; an element whose fields fail to read
     * is left out, and the loop goes on to the next one.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServicesResult {
        val i0: Int = 2 % 2
        // The tick and tock counters are kept in 0..127 by % 128; for example, a tock of 1 gives
        // start 60 and sets tick to 60.
        val start: Int = deserializeTock + 59
        deserializeTick = start % 128
        val startParity: Int = start % 2
        val services: MutableList<Service> = ArrayList()
        val iterator = json.asJsonArray.iterator()
        // Built once per call, so every element in this call goes through the same
        // DataConstraintsDeserializer instance.
        val gson =
            GsonBuilder().registerTypeAdapter(DataConstraints::class.java, DataConstraintsDeserializer(currencyProvider)).create()
        val i1: Int = deserializeTick + 61
        deserializeTock = i1 % 128
        val i2: Int = i1 % 2
        while (iterator.hasNext()) {
            // asJsonObject throws if the element is not an object, and this throw is outside the
            // try, so it ends the whole call.
            val jsonObject = iterator.next().asJsonObject
            try {
                // A one-slot array serves as an out parameter: decodeString writes the decoded key
                // into index 0.
                val idKey = arrayOfNulls<Any>(1)
                decodeString(
                    (android.os.Process.getThreadPriority(0) + 20 shr 6) + 22613,
                    charArrayOf('\u5fca', '\u0792'),
                    idKey
                )
                // If the key is missing, get returns null and asInt throws; a non-numeric value
                // also throws, and both are caught below, so the element is skipped.
                val id = jsonObject.get((idKey[0] as String).intern()).asInt
                val nameKey = arrayOfNulls<Any>(1)
                decodeString(29983 - (android.os.Process.myTid() shr 22), charArrayOf(), nameKey)
                val name = jsonObject.get((nameKey[0] as String).intern()).asString
                val brandCodeKey = arrayOfNulls<Any>(1)
                decodeString(17903 - KeyEvent.getDeadChar(0, 0), charArrayOf(), brandCodeKey)
                val brandCode = jsonObject.get((brandCodeKey[0] as String).intern()).asString
                // The whole element object is handed to the nested Gson, so
                // DataConstraintsDeserializer sees all of its fields, not only the constraint
                // ones.
                val dataConstraints =
                    gson.fromJson(jsonObject, DataConstraints::class.java)
                // Reached only when id, name, brand code and constraints all succeed, so a partly
                // valid element adds nothing.
                services.add(Service(id, name, brandCode, dataConstraints))
            } catch (e: Exception) {
                // Calls a Throwable method whose name is decoded at runtime
                try {
                    // The caught exception is not rethrown: a no-argument Throwable method, whose
                    // name decodeCipherString produces, is invoked on it, and the loop moves on.
                    val methodName = arrayOfNulls<Any>(1)
                    decodeCipherString(
                        Color.blue(0) - 332540923,
                        charArrayOf(),
                        (54354 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        methodName
                    )
                    Throwable::class.java.getMethod(methodName[0] as String).invoke(e)
                } catch (th: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException, so the cause
                    // is rethrown to show the caller the real error; th itself is thrown when
                    // there is no cause.
                    throw th.cause ?: th
                }
            }
        }
        // The list is empty when the array is empty or when every element fails.
        val result = ServicesResult(services)
        val end: Int = deserializeTick + 47
        deserializeTock = end % 128
        val endParity: Int = end % 2
        return result
    }

    companion object {
        /**
         * These three keys and the two below are written only by initCipherKeys and
         * initDecodeMask, and are read during decoding.
         */
        private var xorKeyInt = 0
        private var decodeMask: Long = 0
        private var xorKeyLong: Long = 0
        private var xorKeyChar: Char = 0.toChar()
        /**
         * decodeLookupName reads this table, and each reflective lookup takes its seed from index
         * 3 of it.
         */
        private val lookupBytes: ByteArray = byteArrayOf()
        private val lookupBase: Int = 240
        private var decodeTick = 0
        private var decodeTock = 1
        private var deserializeTick = 0
        private var deserializeTock = 1

        /**
         * Runs once when the companion is initialized, so the keys and the mask are in place
         * before any decode method runs.
         */
        init {
            initCipherKeys()
            initDecodeMask()
            val i: Int = deserializeTock + 47
            deserializeTick = i % 128
            val i0: Int = i % 2
        }

        /**
         * Sets the three values that decodeCipherString XORs into every output char; calling it
         * again only restores the same values.
         */
        internal fun initCipherKeys() {
            xorKeyLong = 8205551751029217665L
            xorKeyInt = 174327528
            xorKeyChar = '\u5981'
        }

        /**
         * The mask that decodeString XORs into each intermediate long.
         */
        internal fun initDecodeMask() {
            decodeMask = -4039109573551509124L
        }

        // Decodes a string through reflectively resolved helpers; the result goes to os[0]
        private fun decodeString(seed: Int, chars: CharArray, os: Array<Any?>) {
            // Two passes: the first turns each input char into a long through a reflective helper,
            // and the second narrows each long to a char.
            val i0: Int = 2 % 2
            // The same cursor goes to the helpers as both state arguments, so its seed and index
            // carry state between the calls.
            val decodeCursor = DecodeCursor()
            decodeCursor.seed = seed
            val length = chars.size
            val longs = LongArray(length)
            decodeCursor.index = 0
            val i1: Int = decodeTick + 69
            decodeTock = i1 % 128
            val i2: Int = i1 % 2
            // This loop has no increment of its own; it ends only when the helper invoked after
            // each char advances decodeCursor.index.
            while (decodeCursor.index < chars.size) {
                val position: Int = decodeCursor.index
                val c: Char = chars[decodeCursor.index]
                val longValue: Long = try {
                    // Each helper is resolved by reflection at most once per cache key; later
                    // calls take the cached Method from MethodLookup.cache.
                    var method: Any? = MethodLookup.cache.get(-524510709)
                    if (method == null) {
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            4 - View.resolveSizeAndState(0, 0, 0),
                            (android.os.Process.myTid() shr 22) + 1439,
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        // The method name comes from decodeLookupName, with the offset and length
                        // seeds both equal to this byte and a third seed formed from it.
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, (b.toInt() or 0x10).toByte(), nameOut)
                        method = lookupClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodLookup.cache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, decodeCursor, decodeCursor) as Long
                } catch (th: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception reaches the
                    // caller.
                    throw th.cause ?: th
                }
                // Each long is XORed with decodeMask combined with a fixed constant, so a change
                // to decodeMask changes every decoded char.
                longs[position] = longValue xor (decodeMask xor 0x59298fe33e296edfL)
                try {
                    // This helper gets the cursor twice and returns nothing; the loop depends on
                    // its side effect on the cursor.
                    var method: Any? = MethodLookup.cache.get(-1484494165)
                    if (method == null) {
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            5 - if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1600,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, (b.toInt() or 0xe).toByte(), nameOut)
                        method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodLookup.cache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, decodeCursor, decodeCursor)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The first loop left the index at the end, so it is reset to 0 before the second
            // pass.
            val charsList2 = CharArray(length)
            decodeCursor.index = 0
            while (decodeCursor.index < chars.size) {
                val i4: Int = decodeTock + 17
                decodeTick = i4 % 128
                val i5: Int = i4 % 2
                // toInt().toChar() keeps only the low 16 bits; for example, a long of 0x10041
                // gives the int 65601 and then the char 0x0041.
                charsList2[decodeCursor.index] = longs[decodeCursor.index].toInt().toChar()
                try {
                    // Uses the same cache key as the first pass, so once that pass has run for at
                    // least one char, this lookup finds the cached method.
                    var method: Any? = MethodLookup.cache.get(-1484494165)
                    if (method == null) {
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            3 - TextUtils.indexOf("", '0'),
                            1600 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, (b.toInt() or 0xe).toByte(), nameOut)
                        method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodLookup.cache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, decodeCursor, decodeCursor)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The result has exactly as many chars as the input array.
            val obj = String(charsList2)
            val i3: Int = decodeTock + 121
            decodeTick = i3 % 128
            if (i3 % 2 != 0) {
                val res: Int = 73 / 0
            }
            // Callers cast slot 0 to String.
            os[0] = obj
        }

        // Decodes a string using key and table chars plus reflectively resolved helpers; the result goes to os[0]
        private fun decodeCipherString(
            offset: Int,
            chars: CharArray,
            mask: Char,
            keyChars: CharArray,
            tableChars: CharArray,
            os: Array<Any?>,
        ) {
            // DecodeState carries the running index and a value from the helpers from one step to
            // the next.
            val decodeState = DecodeState()
            val charsArray1 = CharArray(keyChars.size)
            val charsArray2 = CharArray(tableChars.size)
            // The key and table arrays are copied, so the caller's arrays stay unchanged while the
            // copies are mutated.
            System.arraycopy(keyChars, 0, charsArray1, 0, keyChars.size)
            System.arraycopy(tableChars, 0, charsArray2, 0, tableChars.size)
            // Indexing 0 and 2 here needs keyChars to be non-empty and tableChars to be at least
            // three long.
            charsArray1[0] = (charsArray1[0].code xor mask.code).toChar()
            charsArray2[2] = charsArray2[2] + offset
            val charsArray3 = CharArray(chars.size)
            decodeState.index = 0
            while (decodeState.index < chars.size) {
                val first: Int
                val second: Int
                try {
                    var method: Any? = MethodLookup.cache.get(1264827685)
                    if (method == null) {
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            13 - android.os.Process.getGidForName(""),
                            971 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, (b.toInt() or 6).toByte(), nameOut)
                        method = lookupClass.getMethod(nameOut[0] as String, Any::class.java)
                        MethodLookup.cache.put(1264827685, method)
                    }
                    // first and second, returned by two helpers from the state, are then used as
                    // indexes into the table copy and the key copy, so they must fall within those
                    // arrays.
                    first = (method as Method).invoke(null, decodeState) as Int
                    var method2: Any? = MethodLookup.cache.get(1116259111)
                    if (method2 == null) {
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            39 - TextUtils.indexOf("", "", 0),
                            524 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, (b + 3).toByte(), nameOut)
                        method2 = lookupClass.getMethod(nameOut[0] as String, Any::class.java)
                        MethodLookup.cache.put(1116259111, method2)
                    }
                    second = (method2 as Method).invoke(null, decodeState) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // index % 4 cycles through the first four key chars; for example, index 5 uses key
                // char 1.
                val i1: Int = charsArray1[decodeState.index % 4].code * 32718
                val c1: Char = charsArray2[first]
                try {
                    var method: Any? = MethodLookup.cache.get(-1432081152)
                    if (method == null) {
                        val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
                        val packedPositionForChild: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForChild2: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                        val lookupClass: Class<*> = MethodLookup.findClass(
                            24 - if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1,
                            306 - if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1,
                            ((if (packedPositionForChild2 < 0L) -1 else if (packedPositionForChild2 == 0L) 0 else 1) + 1).toChar()
                        ) as Class<*>
                        val b: Byte = (lookupBytes[3] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(b, b, b, nameOut)
                        method = lookupClass.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodLookup.cache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, decodeState, i1, c1.code)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val i2: Int = charsArray1[second].code * 32718
                val c2: Char = charsArray2[first]
                val charValue: Char = try {
                    var method: Any? = MethodLookup.cache.get(350408302)
                    if (method == null) {
                        val i3: Int = KeyEvent.getDeadChar(0, 0) + 33
                        val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
                        method = (MethodLookup.findClass(
                            i3,
                            132 - if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1,
                            (18515 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodLookup.cache.put(350408302, method)
                    }
                    (method as Method).invoke(null, i2, c2.code) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                charsArray2[second] = charValue
                // The key char at second becomes decodeState.value, and the output char is then
                // taken from this updated key char.
                charsArray1[second] = decodeState.value
                val position: Int = decodeState.index
                val c3: Char = chars[decodeState.index]
                // The output char is that key char XOR the input char XOR the three keys, each
                // first XORed with the same constant. The int and char keys are narrowed before
                // widening, so only their low 32 and 16 bits count, and the final toChar keeps the
                // low 16 bits.
                charsArray3[position] = ((charsArray1[second].code xor c3.code).toLong()
                        xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
                        xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index advances once per input char, so the output is as long as chars.
                decodeState.index++
            }
            os[0] = String(charsArray3)
        }

        // Builds a reflective method name from lookupBytes; the result goes to os[0]
        private fun decodeLookupName(
            offsetSeed: Byte,
            lengthSeed: Byte,
            valueSeed: Byte,
            os: Array<Any?>,
        ) {
            // lengthSeed 2 gives 9 bytes; a negative result makes ByteArray throw
            // NegativeArraySizeException.
            val size: Int = lengthSeed * 4 + 1
            val bytes = lookupBytes
            // offsetSeed 1 starts reading the table at index 2, and valueSeed 3 makes the first
            // byte 113.
            var offset: Int = 4 - offsetSeed * 2
            var value: Int = 116 - valueSeed
            val nameBytes = ByteArray(size)
            var index: Int
            if (bytes == null) {
                var next = offset
                next++
                index = 0
                value = -offset + size
                offset = next
            } else {
                index = 0
            }
            // Each later byte is the previous value minus the next table byte, so size-1 table
            // bytes are read from the starting offset.
            while (true) {
                val next = index + 1
                nameBytes[index] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value; toByte
                    // keeps the low 8 bits, so a value of 300 becomes byte 44 and char 44.
                    os[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                val current = bytes[offset]
                offset++
                index = next
                value = -current + value
            }
        }
    }
}
