/*
 * Computes the display name for an EMV bit-string decoder once, while the class initialises, and
 * passes it with true to the EmvBitStringDecoder constructor. decodeString builds the name from
 * the chars table in two passes over a shared IndexHolder. Each character goes through three
 * methods fetched by reflection from classes that ReflectionCache.loadClass returns, and
 * decodeBytes builds those method names. A resolved Method is stored in
 * ReflectionCache.methodCache under a fixed integer key, so later iterations skip the lookup.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

internal class AIPDecoder : EmvBitStringDecoder(decodedName(), true) {

    private companion object {

        private var stateA = 0
        private var stateB = 1
        private val encodedBytes = byteArrayOf()
        private val seedLength = 76
        private val key = 7213972288095034983L
        private val chars = charArrayOf()

        // Builds the name of a reflectively resolved method from the encoded bytes.
        private fun decodeBytes(
            seedPosXor: Int,
            seedPosOffset: Short,
            encodedByteXor: Short,
            output: Array<Any?>
        ) {
            // All callers pass 0 for encodedByteXor, so length is 0 * 3 + 1 = 1 and the result is
            // a single byte.
            val length = encodedByteXor * 3 + 1
            val encoded = encodedBytes
            // prev holds the running byte value: it starts at 68 minus seedPosOffset, and each
            // later byte subtracts the next entry of encoded.
            var prev = 68 - seedPosOffset
            // i is the index into encoded of the next delta; with seedPosXor 0 it starts at 4.
            var i = 4 - seedPosXor * 4
            val decoded = ByteArray(length)
            var outputPos = 0
            var delta = i
            var done = false

            if (encoded != null) {
                decoded[outputPos++] = prev.toByte()
                // With length 1 the first byte already fills the output, so done is set and
                // encoded is never indexed.
                if (outputPos == length) done = true else delta = encoded[i].toInt()
            }

            while (!done) {
                i++
                prev -= delta
                decoded[outputPos++] = prev.toByte()
                if (outputPos == length) break
                delta = encoded[i].toInt()
            }

            // ISO_8859_1 maps each byte to exactly one char in the range 0 to 255, so the string
            // has length chars.
            output[0] = String(decoded, Charsets.ISO_8859_1)
        }

        fun decodedName(): String {
            val output = arrayOf<Any?>(null)
            // TextUtils.indexOf on an empty string returns -1, so length is 14. Thread priorities
            // range from -20 to 19, so (priority + 20) shr 6 is 0 and magicXor is char 0. For any
            // key-repeat timeout under 65536 ms, offsetXor is 0.
            decodeString(
                ViewConfiguration.getKeyRepeatTimeout() shr 16,
                13 - TextUtils.indexOf("", '0'),
                (Process.getThreadPriority(0) + 20 shr 6).toChar(),
                output
            )
            // Interning lets equal name strings share one instance.
            return (output[0] as String).intern()
        }

        // Each step of the decoding runs through methods that are looked up once and then cached.
        private fun decodeString(
            offsetXor: Int,
            length: Int,
            magicXor: Char,
            output: Array<Any?>
        ) {
            // counter is passed to the increment method by reference, so both loops advance only
            // when that method changes counter.index.
            val counter = IndexHolder()
            // Each slot holds the mixed 64-bit value for the output char at the same index.
            val longArray = LongArray(length)
            counter.index = 0
            stateA = (stateB + 27) % 128
            try {
                while (counter.index < length) {
                    stateB = (stateA + 49) % 128
                    // position is read before any reflective call and is the slot the mixed value
                    // is written to.
                    val position = counter.index
                    // Input chars are read from chars starting at offsetXor.
                    val c = chars[offsetXor + counter.index]
                    var charToLong = ReflectionCache.methodCache.get(-1345157123)
                    if (charToLong == null) {
                        val holderClass = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 55,
                            TextUtils.lastIndexOf("", '0', 0) + 1048,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                        ) as Class<*>
                        val name = arrayOf<Any?>(null)
                        decodeBytes(0, 1.toShort(), 0.toShort(), name)
                        charToLong = holderClass.getMethod(name[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(-1345157123, charToLong)
                    }
                    // The first resolved method is called with the char code as an Int and must
                    // return a Long.
                    val value = (charToLong as Method).invoke(null, c.code) as Long

                    var mixer = ReflectionCache.methodCache.get(755399885)
                    if (mixer == null) {
                        val holderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                            SystemClock.uptimeMillis().compareTo(0L) + 1619,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOf<Any?>(null)
                        decodeBytes(0, 0.toShort(), 0.toShort(), name)
                        mixer = holderClass.getMethod(
                            name[0] as String, Long::class.java, Long::class.java,
                            Long::class.java, Int::class.java
                        )
                        ReflectionCache.methodCache.put(755399885, mixer)
                    }
                    // The mixer receives the converted value, the current index, key and the code
                    // of magicXor.
                    longArray[position] = (mixer as Method).invoke(
                        null, value, counter.index.toLong(), key, magicXor.code
                    ) as Long

                    var increment = ReflectionCache.methodCache.get(-688781509)
                    if (increment == null) {
                        val holderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                            935 - KeyEvent.keyCodeFromString(""),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOf<Any?>(null)
                        decodeBytes(0, 2.toShort(), 0.toShort(), name)
                        increment = holderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, increment)
                    }
                    (increment as Method).invoke(null, counter, counter)
                }
                // The second pass narrows each long to its low 16 bits, so a stored value of 65601
                // becomes char code 65.
                val charArray = CharArray(length)
                // The counter is reset because the first loop left it at length.
                counter.index = 0
                while (counter.index < length) {
                    charArray[counter.index] = longArray[counter.index].toInt().toChar()
                    var increment = ReflectionCache.methodCache.get(-688781509)
                    if (increment == null) {
                        // PointF.length(0, 0) is 0, so the sign term is 0 and the first loadClass
                        // argument is 17.
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val holderClass = ReflectionCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 17,
                            935 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val name = arrayOf<Any?>(null)
                        decodeBytes(0, 2.toShort(), 0.toShort(), name)
                        increment = holderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, increment)
                    }
                    (increment as Method).invoke(null, counter, counter)
                }
                output[0] = String(charArray)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the called method in an
                // InvocationTargetException; rethrowing its cause surfaces the original error.
                throw e.cause ?: e
            }
        }

    }

}
