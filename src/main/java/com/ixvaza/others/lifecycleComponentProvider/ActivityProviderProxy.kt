/*
 * Forwards provideActivity to a replaceable delegate and turns a missing delegate or a null
 * activity into an IllegalStateException. Callers set the delegate with setDelegate and drop it
 * with cleanDelegate, and between those calls every request goes through it. The error text is
 * rebuilt on demand by decrypt, a 16-round routine over two-char blocks. Its round function is a
 * static method found by reflection and cached in ReflectionCache, and methodName builds that
 * method's name from lookupBytes.
 */
package com.ixvaza.others.lifecycleComponentProvider

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.Method
import kotlin.math.sign
import support.BlockCipherState
import support.ReflectionCache

class ActivityProviderProxy : ActivityProvider {
    /**
     * Null until setDelegate runs and again after cleanDelegate.
     */
    private var delegate: ActivityProvider? = null

    fun setDelegate(activityProvider: ActivityProvider) {
        delegate = activityProvider
    }

    /**
     * error throws IllegalStateException, so the non-null return holds; the message is decoded
     * only on this failure path, whether the delegate is missing or returns null.
     */
    override fun provideActivity(): AppCompatActivity =
        delegate?.provideActivity()
            ?: error(decrypt(26 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())

    /**
     * provideActivity throws from here until setDelegate is called again.
     */
    fun cleanDelegate() {
        this.delegate = null
    }

    private companion object {
        private val lookupBytes = byteArrayOf()
        /**
         * Mix keys are XORed with a 64-bit mask and cut back to 16 bits inside each round; round
         * keys go to the reflective call unchanged.
         */
        private val secondRoundKey = '\ud4a1'
        private val firstMixKey = '\uc555'
        private val firstRoundKey = '\u1de2'
        private val secondMixKey = '\u0efa'

        // Decodes an obfuscated message two chars at a time over 16 rounds
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // cursor.position steps through the input in two-char blocks, and only the reflective
            // call after each block moves it.
            val cursor = BlockCipherState()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < encrypted.size) {
                block[0] = encrypted[cursor.position]
                block[1] = encrypted[cursor.position + 1]
                // sum falls by 40503 per round: 17721 after one, -22782 after two and -589824
                // after all 16, well inside Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix is (left + sum) XOR ((left shl 4) + masked key), and leftShift is
                    // left ushr 5; with the right half and firstRoundKey they feed the round
                    // method.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstKey = firstRoundKey
                    val newRight: Char
                    try {
                        // Both half-steps share this cache key, so whichever resolves first stores
                        // the Method and the other reuses it.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val classIndex = 12 - packedPositionForChild.sign
                            val classOffset = 1501 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cipherClass = ReflectionCache.loadClass(
                                classIndex,
                                classOffset,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        // Four ints go in and the new right half comes out as a Char; the target's
                        // own exception is unwrapped and rethrown.
                        newRight = (method as Method).invoke(null, right.code, leftMix, leftShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Storing the new right half first matters because the second half-step mixes
                    // this updated value, not the one read at the start of the round.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondKey = secondRoundKey
                    val newLeft: Char
                    try {
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val classIndex = 13 - ExpandableListView.getPackedPositionType(0L)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cipherClass = ReflectionCache.loadClass(
                                classIndex,
                                zoomControlsTimeout.sign + 1500,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished block is written at the same positions of the output array.
                decrypted[cursor.position] = block[0]
                decrypted[cursor.position + 1] = block[1]
                try {
                    // This cached call receives cursor twice and is the only thing in the loop
                    // that moves cursor.position.
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            57 - (Process.myTid() shr 22),
                            1543 - View.MeasureSpec.getMode(0),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        method = cipherClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so chars past it in the last block are
            // dropped.
            return String(decrypted, 0, length)
        }

        // Builds a reflective method name from the lookup bytes
        private fun methodName(length: Int, start: Int, value: Int): String {
            val bytes = lookupBytes
            var current = value * 4 + 107
            var index = 4 - start * 4
            // Both call sites pass length 0, so size is 1 and the loop returns after one byte,
            // before lookupBytes is read: value 1 gives byte 111, and value 0 gives 107.
            val size = length * 4 + 1
            val result = ByteArray(size)
            var filled: Int
            if (bytes == null) {
                var nextIndex = index
                nextIndex++
                filled = 0
                current = index + current
                index = nextIndex
            } else {
                filled = 0
            }
            while (true) {
                result[filled] = current.toByte()
                if (++filled == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                index++
                current = next + current
            }
        }
    }
}
