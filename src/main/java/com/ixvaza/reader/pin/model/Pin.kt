/*
 * Holds PIN bytes for a PinProviderResult, checking on construction that there are 4 to 12 of them
 * and failing with INVALID_PIN_MESSAGE otherwise. That message is produced once, when the
 * companion initialises: initKeys sets the key fields, then decodeString rebuilds the text
 * character by character. It does this by calling helper methods that are looked up by reflection
 * and cached, with their names built by decodeSegment. The companion counters are shared by all
 * instances and are rewritten by the validation, accessor and toString calls.
 */
package com.ixvaza.reader.pin.model

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.CipherState
import support.ReflectionCache

/**
 * The array is stored as passed, without a copy, and getPin hands back that same array, so changes
 * made by the caller or the receiver are visible through every Pin sharing it.
 */
class Pin(internal val pin: ByteArray) {
    companion object {
        /**
         * Key values mixed into every decoded character at the end of the decodeString loop; they
         * stay zero until initKeys runs.
         */
        private var keyMask: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'
        private val encodedTable: ByteArray = byteArrayOf()
        private val tableLimit: Int = 0x96 // 150

        // Control-flow counters
        private var callIndexA: Int = 0
        /**
         * The counters live in the companion, so every Pin instance and every call shares them;
         * each update reduces a non-negative sum modulo 128, keeping them in 0 to 127.
         */
        private var callIndexB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1

        @JvmField
        val INVALID_PIN_MESSAGE: String

        init {
            // Must run before decodeString, which reads keyMask, keyInt and keyChar for each
            // output character.
            initKeys()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(View.combineMeasuredStates(0, 0).toChar(), charArrayOf(), charArrayOf(),
                SystemClock.uptimeMillis().compareTo(0L) + 30838823, charArrayOf(), decoded)
            // decodeString leaves its result in decoded[0]; interning makes equal text share one
            // canonical String instance.
            INVALID_PIN_MESSAGE = (decoded[0] as String).intern()
            val next = stateA + 75
            stateB = next % 128
            if (next % 2 == 0) {
                90 / 0
            }
        }

        private fun initKeys() {
            keyMask = 8205551751029217665L
            keyInt = -1171367551
            keyChar = '\ucce6'
        }

        // Decodes an encoded character sequence and stores the resulting string in outputContainer[0].
        private fun decodeString(key: Char, keySeedA: CharArray, keySeedB: CharArray, keySeedC: Int, encoded: CharArray, outputContainer: Array<Any?>) {
            val state = CipherState()

            // Copies keep the caller's arrays unchanged while the loop rewrites these working
            // keys.
            val offsetData = keySeedA.copyOf()
            val offsetKey = keySeedB.copyOf()

            offsetData[0] = (offsetData[0].code xor key.code).toChar()
            offsetKey[2] = (offsetKey[2].plus(keySeedC))

            val length = encoded.size
            val result = CharArray(length)
            // state is passed to the reflected helpers; its index is the loop position and its
            // value is read back later in each step.
            state.index = 0

            while (state.index < length) {
                callIndexA = (callIndexB + 63) % 128

                // Each lookup is cached under a fixed integer key, so loading the class, building
                // the name with decodeSegment and calling getMethod happen only on the first miss;
                // later characters reuse the cached Method.
                val firstIndex = try {
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(14 - Color.argb(0, 0, 0, 0),
                            971 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getSize(0).toChar()) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeSegment(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so the cause is rethrown when
                    // present to keep the original exception type visible to callers.
                    throw e.cause ?: e
                }

                val secondIndex = try {
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(39 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 524, View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSegment(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Only the first four working data characters feed key1, cycling by index:
                // position 5 uses offsetData[1], position 6 uses offsetData[2].
                val key1 = offsetData[state.index % 4].code * 32718
                val keyChar1 = offsetKey[firstIndex]
                try {
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23,
                            307 - (ViewConfiguration.getKeyRepeatDelay() shr 16), TextUtils.indexOf("", "").toChar()) as Class<*>
                        // tableLimit is 0x96, and 0x96 and 0xb is 2, so nameSeed is 2 and
                        // nameOffset is 0.
                        val nameSeed = (tableLimit and 0xb).toByte()
                        val nameOffset = (nameSeed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSegment(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                        method = owner.getMethod(name[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, key1, keyChar1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val key2 = offsetData[secondIndex].code * 32718
                val keyChar2 = offsetKey[firstIndex]
                val nextChar = try {
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        val classSeed = 33 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(classSeed,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 130,
                            (android.os.Process.getGidForName("") + 18516).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, key2, keyChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                offsetKey[secondIndex] = nextChar
                offsetData[secondIndex] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // Each key field is xored with the same constant and truncated: keyInt keeps its
                // low 32 bits, keyChar its low 16, and the final toInt().toChar() keeps only the
                // low 16 bits of the combined value.
                result[position] = ((offsetData[secondIndex].code xor encodedChar.code).toLong()
                        xor (keyMask xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }

            val decoded = String(result)
            val next = callIndexB + 105
            callIndexA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The caller reads the String from outputContainer[0], since the method returns
            // nothing.
            outputContainer[0] = decoded
        }

        private fun decodeSegment(index: Int, shift: Short, xorKey: Byte, output: Array<Any?>) {
            var accumulator = index * 3 + 110
            var counter = 3 - shift * 3
            // Every call here passes xorKey 0, so lastIndex is 0 and segmentBytes holds one byte,
            // index * 3 + 110; the loop writes it and breaks before reading encodedTable.
            val lastIndex = xorKey * 4
            val segmentBytes = ByteArray(lastIndex + 1)
            var outputIndex = 0
            if (encodedTable == null) {
                accumulator += counter
            }
            while (true) {
                segmentBytes[outputIndex] = accumulator.toByte()

                val nextIndex = outputIndex + 1
                // The check comes before the table read, so the final byte is written without
                // consuming another table entry.
                if (outputIndex == lastIndex) break

                counter++
                accumulator += encodedTable[counter]
                outputIndex = nextIndex
            }
            output[0] = String(segmentBytes, Charsets.ISO_8859_1)
        }

        private fun isValidPinLength(pin: ByteArray): Boolean {
            stateA = (stateB + 63) % 128
            // The range is inclusive: 3 bytes fail, 4 and 12 pass, 13 fail.
            return (pin.size in 4..12).also {
                if (it) stateA = (stateB + 85) % 128
            }
        }
    }

    init {
        // The companion, including INVALID_PIN_MESSAGE, is initialised before the first instance,
        // so the message is already set when this throws IllegalStateException.
        if (isValidPinLength(pin).not())
            throw IllegalStateException(INVALID_PIN_MESSAGE)
        stateA = (stateB + 55) % 128
    }

    fun getPin(): ByteArray {
        stateA = (stateB + 109) % 128
        return pin.also {
            stateB = (stateA + 39) % 128
        }
    }
    fun getLength(): Int {
        val next = stateA + 53
        stateB = next % 128
        if (next % 2 == 0) {
            pin.size
            throw NullPointerException()
        }
        return pin.size
    }

    /**
     * The returned text never contains the PIN bytes.
     */
    override fun toString(): String {
        val pinText = "****"
        val next = stateB + 19
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return pinText
    }
}
