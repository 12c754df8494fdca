/*
 * Turns a JSON object into an ArrayList of StaffUser by reading one array-valued member and
 * passing each element to StaffUserDeserializer through a private Gson instance. The member name
 * is not written out; deserialize rebuilds it with decryptString, which runs a pairwise grid
 * substitution over a key array and then XORs every character. decryptString finds its helper
 * methods by reflection through ReflectionCache, using decodeBuffer to build their names, and
 * caches each Method under a fixed integer. The companion's init calls initKeys first, so keyChar
 * and keyChars are set before any call reaches decryptString.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CharPairCipherState
import support.ReflectionCache
import o.StaffUser

/**
 * The suppression covers the unchecked cast from Any to ArrayList<StaffUser> made after Gson
 * returns.
 */
@Suppress("UNCHECKED_CAST")
class StaffUserListDeserializer : JsonDeserializer<ArrayList<StaffUser>> {
    /**
     * Ignores type and context; the element type comes from the TypeToken built below rather than
     * from the arguments.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ArrayList<StaffUser> {
        val entry = stateB + 41
        // stateA and stateB are always reduced mod 128, so both stay within 0..127 across calls.
        stateA = entry % 128
        // A fresh GsonBuilder is built on every call and registers StaffUserDeserializer for
        // StaffUser, so each list element goes through that deserializer instead of Gson's
        // reflective field mapping.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(StaffUser::class.java, StaffUserDeserializer())
        val gson: Gson = builder.create()
        // The anonymous TypeToken subclass keeps the generic argument at run time, so Gson knows
        // the elements are StaffUser rather than generic maps.
        val listType = object : TypeToken<List<StaffUser>>() {}.type
        // asJsonObject throws IllegalStateException when the incoming element is not a JSON
        // object.
        val asJsonObject: JsonObject = element.asJsonObject
        // A one-slot array acts as an out-parameter: decryptString writes the rebuilt member name
        // into name[0].
        val name = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            (87 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
            Process.getGidForName("") + 5,
            name
        )
        // JsonObject.get returns null for an absent member, so a missing key ends in a
        // NullPointerException here, and a present member that is not an array fails in
        // asJsonArray. intern() returns the canonical String instance for the name.
        val fromJson: Any = gson.fromJson(asJsonObject.get((name[0] as String).intern()).asJsonArray, listType)
        // Gson builds an ArrayList by default when the target type is List, which is what lets
        // this cast succeed.
        val list = fromJson as ArrayList<StaffUser>
        val exit = stateB + 111
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        val after = stateA + 47
        stateB = after % 128
        return list
    }

    companion object {
        /**
         * Grid of key characters; when it is non-null, decryptString maps each character through a
         * helper and indexes the mapped copy rather than this array.
         */
        private var keyChars: CharArray? = null
        /**
         * Its mapped code becomes key in decryptString, which serves as the row width of the grid
         * and as the modulus for column wraparound.
         */
        private var keyChar: Char = '\u0000'
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 252

        // Opaque control-flow counters
        private var loopStateA = 0
        private var loopStateB = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * Runs once when the companion is first initialized, so the key fields are filled before
         * deserialize can reach decryptString.
         */
        init {
            initKeys()
            val i = stateB + 77
            stateA = i % 128
        }

        // Decodes an obfuscated string literal into answer[0]; decoder methods are looked up reflectively and cached
        private fun decryptString(
            str: CharArray,
            cycleNumberOffset: Byte,
            cycleNumber: Int,
            answer: Array<Any?>
        ) {
            // Carries the pair index and both characters' rows and columns between this method and
            // the reflective helpers it calls.
            val state = CharPairCipherState()
            var keyData = keyChars
            // Each key character is passed as an int to a static helper returning a Char; the
            // resulting array replaces keyData, so the grid lookups below read the mapped
            // characters.
            if (keyData != null) {
                val keyDataInt = keyData.size
                val keyReturnData = CharArray(keyDataInt)
                for (x in 0 until keyDataInt) {
                    val keyCharEquivalent = keyData[x]
                    val keyReturnParam = try {
                        val arguments = arrayOf<Any?>(keyCharEquivalent.code)
                        // Lookups are cached under a fixed integer: only the first call resolves
                        // the class, rebuilds the method name and stores the Method, and later
                        // calls reuse it. The keyChar lookup below uses the same id, so both share
                        // one entry.
                        var method: Any? = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val threadShift = 18 - (Process.myTid() shr 22)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val decoderClass = ReflectionCache.resolveClass(
                                threadShift,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1285,
                                (7695 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 1
                            val nameOffset = (nameSeed - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBuffer(nameSeed.toInt(), nameOffset.toInt(), nameOffset, methodName)
                            method = decoderClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, falling back to the wrapper itself when no cause exists.
                        throw e.cause ?: e
                    }
                    keyReturnData[x] = keyReturnParam
                }
                keyData = keyReturnData
            }
            val keyValue = try {
                val arguments = arrayOf<Any?>(keyChar.code)
                var method: Any? = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val decoderClass = ReflectionCache.resolveClass(
                        18 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        1284 - TextUtils.indexOf("", '0', 0),
                        (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 1
                    val nameOffset = (nameSeed - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBuffer(nameSeed.toInt(), nameOffset.toInt(), nameOffset, methodName)
                    method = decoderClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // key is both the grid row width and the modulus for column wraparound, so it has to
            // be positive for the index arithmetic below.
            val key = keyValue.code
            // cycleNumber fixes the output length, and str must hold at least that many characters
            // or the reads below go out of bounds.
            val returnString = CharArray(cycleNumber)
            val evenLength: Int
            // With an odd length the last character has no partner, so it is only lowered by
            // cycleNumberOffset and the pair loop covers the even prefix; for length 7, evenLength
            // is 6 and index 6 is handled here.
            if (cycleNumber % 2 != 0) {
                evenLength = cycleNumber - 1
                returnString[evenLength] = (str[evenLength].code - cycleNumberOffset).toChar()
            } else {
                evenLength = cycleNumber
            }
            if (evenLength > 1) {
                val step = loopStateA + 123
                loopStateB = step % 128
                state.index = 0
                while (state.index < evenLength) {
                    state.first = str[state.index]
                    state.second = str[state.index + 1]
                    // Identical characters in a pair skip the grid entirely; each is just lowered
                    // by cycleNumberOffset.
                    if (state.first == state.second) {
                        returnString[state.index] = (state.first.code - cycleNumberOffset).toChar()
                        returnString[state.index + 1] = (state.second.code - cycleNumberOffset).toChar()
                    } else {
                        // The helper receives the shared state and key; the row and column fields
                        // read after this call are not assigned anywhere in this method before it.
                        val firstPos = try {
                            val arguments = arrayOf<Any?>(
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            )
                            var method: Any? = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val decoderClass = ReflectionCache.resolveClass(
                                    TextUtils.indexOf("", "", 0) + 4,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1612,
                                    (65419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameOffset = nameSeed
                                val methodName = arrayOfNulls<Any>(1)
                                decodeBuffer(nameSeed.toInt(), nameOffset.toInt(), nameOffset, methodName)
                                method = decoderClass.getMethod(
                                    methodName[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first output character comes from a position
                        // returned by another reflective helper, the second from the grid cell
                        // secondRow*key+secondColumn; with key 5, row 2 and column 3 that is index
                        // 13.
                        if (firstPos == state.secondColumn) {
                            val sameColumnStep = loopStateA + 85
                            loopStateB = sameColumnStep % 128
                            val shiftedPos = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, key, key, state, state, key, key, state, key, state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.resolveClass(
                                        17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        Color.argb(0, 0, 0, 0) + 38,
                                        (Process.getGidForName("") + 12037).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPos = state.secondRow * key + state.secondColumn
                            returnString[state.index] = keyData!![shiftedPos]
                            returnString[state.index + 1] = keyData!![secondPos]
                        } else if (state.firstRow == state.secondRow) {
                            val sameRowStep = loopStateB + 101
                            loopStateA = sameRowStep % 128
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            val firstIndex = state.firstRow * key + state.firstColumn
                            val secondIndex = state.secondRow * key + state.secondColumn
                            returnString[state.index] = keyData!![firstIndex]
                            returnString[state.index + 1] = keyData!![secondIndex]
                        } else {
                            // Rectangle case: each character keeps its own row and takes the
                            // other's column. With key 5, first at row 1 col 4 and second at row 3
                            // col 0 give indices 1*5+0 = 5 and 3*5+4 = 19.
                            val firstIndex = state.firstRow * key + state.secondColumn
                            val secondIndex = state.secondRow * key + state.firstColumn
                            returnString[state.index] = keyData!![firstIndex]
                            returnString[state.index + 1] = keyData!![secondIndex]
                        }
                    }
                    // The index moves by two only after both characters of the pair have been
                    // written.
                    state.index += 2
                }
            }
            // The XOR runs after the pair loop and also covers the unpaired tail character, so
            // every output character gets the same 16-bit mask last.
            for (index in 0 until cycleNumber) {
                returnString[index] = (returnString[index].code xor 0x359a).toChar()
            }
            answer[0] = String(returnString)
        }

        // Builds the name of a decoder method from encodedBytes into answer[0]
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun decodeBuffer(
            base: Int,
            line: Int,
            offset: Byte,
            answer: Array<Any?>
        ) {
            var value = 109 - base * 6
            val scaledOffset = offset * 4
            val bytes = encodedBytes
            var position = 3 - line * 2
            val sequence = ByteArray(1 - scaledOffset)
            val last = 0 - scaledOffset
            var index: Int
            if (bytes == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                sequence[index] = value.toByte()
                if (index == last) {
                    // The deprecated String(byte[], hibyte) constructor maps each byte b to the
                    // char (hibyte shl 8) or (b and 0xff); with hibyte 0 that gives one char per
                    // byte.
                    answer[0] = java.lang.String(sequence, 0).toString()
                    return
                }
                index++
                position++
                value += bytes[position]
            }
        }

        /**
         * Exposed as a static Java method; it overwrites both key fields, so calling it again
         * resets them to the same values.
         */
        @JvmStatic
        fun initKeys() {
            keyChar = '\u50ba'
            keyChars = charArrayOf()
        }
    }
}
