/*
 * Supplies the message for an IllegalStateException subclass by decoding a char array whenever the
 * exception is constructed. message() hands a length of 95 and the input to decodeChars.
 * decodeChars treats the input as consecutive char pairs and runs each pair through 16 two-half
 * rounds driven by a running sum and the keyA to keyD fields. It keeps the first length chars. The
 * half-round mixing and the index advance are done by static methods found by reflection, named by
 * decodeString from encryptedBytes and cached in ReflectionSupport.methodCache under fixed keys.
 */
package com.ixvaza.payments.transaction.model.exception

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.BlockDecodeState
import support.ReflectionSupport
import java.lang.reflect.Method

/**
 * Building the message can throw whatever the reflected calls throw, so such a failure appears
 * while constructing this exception.
 */
class TransactionIntentCreationException : IllegalStateException(message()) {

    companion object {
        private val encryptedBytes = byteArrayOf()
        private val decodeShift = 250
        private var opaqueSeed = 0
        private var opaqueResult = 1
        /**
         * keyA and keyC are passed whole as round keys; keyB and keyD are first xored with
         * ROUND_MASK and cut to their low 16 bits before being added to the shifted half.
         */
        private var keyA = '\u8b88'
        private var keyB = '\u0637'
        private var keyC = '\ud837'
        private var keyD = '\u455a'

        // 0x82521d3608fd4743 as a signed Long
        private const val ROUND_MASK = -0x7DADE2C9F702B8BDL

        // Decodes input two chars at a time over 16 rounds and stores the first length chars in out[0].
        private fun decodeChars(length: Int, input: CharArray, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = BlockDecodeState()
            // chars is sized to the whole input, but only its first length chars survive into the
            // result.
            val chars = CharArray(input.size)
            state.index = 0
            val pair = CharArray(2)
            val step = opaqueSeed + 47
            opaqueResult = step % 128
            val stepParity = step % 2
            // Input is consumed two chars at a time, so its size must be even; state.index changes
            // only through the reflected (state, state) call after each pair.
            while (state.index < input.size) {
                val loopStep = opaqueSeed + 83
                opaqueResult = loopStep % 128
                val loopParity = loopStep % 2
                pair[0] = input[state.index]
                pair[1] = input[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, giving 58224, 17721,
                // -22782 and so on, 16 values in all; both halves of a round use the same sum.
                var sum = 58224
                var round = 0
                while (true) {
                    if (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // For the left half this is (left + sum) xor ((left shl 4) + k), with k
                        // the low 16 bits of keyB xor ROUND_MASK; left ushr 5 goes to the
                        // reflected method as a separate argument.
                        val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (keyB.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val roundKey = keyC
                        // The reflected method gets the old right half, the mixed value, the
                        // shifted value and keyC as four ints, and returns the new right half as a
                        // Char.
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKey.code
                            args[2] = shiftedLeft
                            args[1] = mixedLeft
                            args[0] = right.code
                            var method = ReflectionSupport.methodCache[-1727891620]
                            if (method == null) {
                                val target = ReflectionSupport.loadClass(KeyEvent.getDeadChar(0, 0) + 13,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1502,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>
                                val nameLength = 0.toByte()
                                val nameStart = nameLength
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameLength.toShort(), nameStart.toInt(), (nameStart + 1).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache[-1727891620] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        // The second half-round mixes the right half just computed, with keyD and
                        // then keyA, so swapping the order of the two updates would change every
                        // result.
                        val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (keyD.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val secondRoundKey = keyA
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = secondRoundKey.code
                            args[2] = shiftedRight
                            args[1] = mixedRight
                            args[0] = currentLeft.code
                            var method = ReflectionSupport.methodCache[-1727891620]
                            if (method == null) {
                                val target = ReflectionSupport.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                                        1501 - Color.argb(0, 0, 0, 0),
                                        ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                                val nameLength = 0.toByte()
                                val nameStart = nameLength
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameLength.toShort(), nameStart.toInt(), (nameStart + 1).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache[-1727891620] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLeft
                        // The decrement comes after both halves, so each round's two updates see
                        // the same sum.
                        sum -= 40503
                        round++
                        val roundStep = opaqueSeed + 113
                        opaqueResult = roundStep % 128
                        val roundParity = roundStep % 2
                        continue
                    }
                    // After 16 rounds the pair is written back to the same two positions it was
                    // read from.
                    chars[state.index] = pair[0]
                    chars[state.index + 1] = pair[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The index advance uses its own cache key, 632818852, separate from the
                        // round-mixing method's -1727891620.
                        var method = ReflectionSupport.methodCache[632818852]
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val classId = (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 57
                            val classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1543
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionSupport.loadClass(classId, classOffset,
                                    (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()) as Class<*>
                            val nameLength = 0.toByte()
                            val nameStart = nameLength
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameLength.toShort(), nameStart.toInt(), nameStart, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[632818852] = method
                        }
                        (method as Method).invoke(null, *args)
                        // break leaves the round loop so the outer while re-checks state.index for
                        // the next pair.
                        break
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // length must not exceed input.size, or this String constructor throws.
            out[0] = String(chars, 0, length)
        }

        private fun message(): String {
            // Color.green(0) is 0, so length is 95.
            val length = 95 - Color.green(0)
            val input = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, input, out)
            return (out[0] as String).intern()
        }

        // Builds a method name from encryptedBytes into out[0].
        private fun decodeString(count: Short, start: Int, base: Byte, out: Array<Any?>) {
            // position starts at start * 4 + 4, so start 0 reads from source index 4 onward.
            var position = start * 4 + 4
            // count 0 gives last 0, so one byte is written and the method returns before any
            // source byte is read.
            val last = count * 3
            // The first byte is base * 4 + 107; each later byte subtracts the next source byte
            // from the running value, for example 120 and a source byte of 5 give 115.
            var value = base * 4 + 107
            val source = encryptedBytes
            val bytes = ByteArray(last + 1)
            var written: Int
            if (source == null) {
                var next = position
                next++
                written = 0
                value = -position + value
                position = next
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    // java.lang.String(bytes, 0) sets each char's high byte to 0 and its low byte
                    // to the byte's unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                written++
                val nextByte = source[position]
                position++
                value = -nextByte + value
            }
        }
    }
}
