/*
 * Records a caller's text as a sensitive log entry and then attaches a
 * MagicPosServiceAdapterTextLogChild that carries the same text. The entry's label is not held as
 * a literal: decryptString builds it at call time. It first converts key words through a method
 * found by reflection, then runs 16 rounds over packed input words and keeps a requested number of
 * characters. decodeName supplies the member names for those reflective lookups, and each Method
 * found is cached in ReflectionCache.methodCache under a fixed integer key. Companion counters
 * shared by every instance are updated on each pass and pick between branches.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.BlockCipherState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit
import java.lang.reflect.Method

/**
 * Acts as a one-argument Function1 (arity 1 is passed to LambdaBase); text is the value logged as
 * sensitive and handed to the child.
 */
internal class MagicPosServiceAdapterTextLog(private val text: String) : Function1<LogElement, Unit>, LambdaBase(1) {

    /**
     * The order is fixed: the lower-child block logs the text first, then the child callback is
     * attached.
     */
    override fun invoke(element: LogElement): Unit {
        element.withLowerChild { val child = this
            // Every counter update adds a constant and reduces modulo 128, so for non-negative
            // inputs the stored counter stays in 0..127. For example, stateA 0 gives step 77, so
            // stateB becomes 77 and the step is odd.
            val step = stateA + 77
            stateB = step % 128
            // Receives the child element passed to this block, not the outer element.
            logSensitiveText(child)
            val terminated = Unit
            if (step % 2 == 0) {
                54 / 0
            }
            val next = stateA + 33
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            terminated
        }
        element.withChild(MagicPosServiceAdapterTextLogChild(text))
        return Unit
    }

    /**
     * Obtains the label from decryptString, casts it to String and logs text under it, so a
     * non-String result would raise ClassCastException.
     */
    private fun logSensitiveText(element: LogElement) {
        val step = stateA + 93
        stateB = step % 128
        val label: Any?
        if (step % 2 == 0) {
            // Both branches decrypt the same two packed words and differ only in how the kept
            // length is computed from getJumpTapTimeout.
            val length = ViewConfiguration.getJumpTapTimeout() / 122 + 2
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(-1675997043, -1245110505), result)
            label = result[0]
        } else {
            val length = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(-1675997043, -1245110505), result)
            label = result[0]
        }
        element.logSensitive((label as String).intern(), text)
        // stateA is rewritten from stateB after logging, so the next call's branch choice depends
        // on this call.
        val next = stateB + 79
        stateA = next % 128
    }

    private companion object {
        /**
         * These are plain companion vars, so every instance and every call reads and writes the
         * same values.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        private var readIndex: Int = 0
        private var writeIndex: Int = 1

        /**
         * Source words that are converted by the reflective int-to-int method before they become
         * round keys.
         */
        private val keyWords: IntArray = intArrayOf()

        /**
         * Seed bytes read by decodeName.
         */
        private val keyBytes: ByteArray = byteArrayOf()

        // Decodes packed words into a string of length i by running a block cipher
        // whose key words and round helpers are resolved through reflection.
        private fun decryptString(i: Int, iss: IntArray, os: Array<Any?>) {
            // One state object holds position, left and right for the current block and is passed
            // as every object argument of the reflective calls.
            val lambda = BlockCipherState()
            val cs = CharArray(4)
            // Each input Int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            val cs1 = CharArray(iss.size * 2)

            var keyWords1 = keyWords
            val converted1 = IntArray(keyWords1.size)
            for (i2 in keyWords1.indices) {
                val step = writeIndex + 79
                readIndex = step % 128
                val value: Int
                try {
                    // After the first lookup, the Method is reused from the cache under this key,
                    // and loadClass and decodeName are skipped.
                    var method = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val first = 4 - (android.os.Process.myTid() shr 22)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(
                            first,
                            1612 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (65419 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(-1, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, keyWords1[i2]) as Int
                } catch (e: Throwable) {
                    // Rethrows the callee's own exception instead of the reflection wrapper, or
                    // the Throwable itself when it has no cause.
                    throw e.cause ?: e
                }
                converted1[i2] = value
            }
            // Only this array's size is used later; the key contents come from the second
            // conversion pass below.
            keyWords1 = converted1

            val length = keyWords1.size
            val keys = IntArray(length)
            var keyWords2 = keyWords
            val step = readIndex + 93
            writeIndex = step % 128
            // A skipped index keeps the default value 0 that IntArray gives it.
            val converted2 = IntArray(keyWords2.size)
            // An even step leaves the first word unconverted
            for (i3 in (if (step % 2 == 0) 1 else 0) until keyWords2.size) {
                val value: Int
                try {
                    var method = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4
                        val second = 1612 - TextUtils.getOffsetAfter("", 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            first,
                            second,
                            (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(-1, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, keyWords2[i3]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted2[i3] = value
            }
            keyWords2 = converted2
            // Both arrays take keyWords' size, so the copy covers every entry.
            System.arraycopy(keyWords2, 0, keys, 0, length)

            lambda.position = 0
            val loopStep = writeIndex + 45
            readIndex = loopStep % 128
            // Each pass reads the words at position and position+1, so iss needs an even number of
            // words. Nothing in this body changes position itself, so the loop ends only if a
            // reflective call that receives lambda advances it.
            while (lambda.position < iss.size) {
                cs[0] = (iss[lambda.position] shr 16).toChar()
                cs[1] = iss[lambda.position].toChar()
                cs[2] = (iss[lambda.position + 1] shr 16).toChar()
                cs[3] = iss[lambda.position + 1].toChar()
                // Recombining the two chars gives back the original word; for example, 0x00010002
                // splits into 0x0001 and 0x0002 and rejoins as 0x00010002.
                lambda.left = (cs[0].code shl 16) + cs[1].code
                lambda.right = (cs[2].code shl 16) + cs[3].code
                // reverseKeys runs once before the rounds and once after them, so each block
                // brings keys back to the same arrangement.
                BlockCipherState.reverseKeys(keys)
                // In each round, left is XORed with one key and passed through roundFunction, and
                // the reflective result becomes the new right while the old right becomes left.
                // Together with keys[16] and keys[17], this needs at least 18 keys.
                for (i4 in 0 until 16) {
                    lambda.left = lambda.left xor keys[i4]
                    val round = BlockCipherState.roundFunction(lambda.left)
                    val value: Int
                    try {
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = ReflectionCache.loadClass(
                                5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1611,
                                (ImageFormat.getBitsPerPixel(0) + 65420).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(-1, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, lambda, round, lambda, lambda) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    lambda.left = lambda.right
                    lambda.right = value
                }
                // The exchange undoes the final round's swap before the two last keys are XORed
                // in.
                val swap = lambda.left
                lambda.left = lambda.right
                lambda.right = swap
                lambda.right = lambda.right xor keys[16]
                lambda.left = lambda.left xor keys[17]
                // Splits each half back into high and low chars.
                cs[0] = (lambda.left ushr 16).toChar()
                cs[1] = lambda.left.toChar()
                cs[2] = (lambda.right ushr 16).toChar()
                cs[3] = lambda.right.toChar()
                BlockCipherState.reverseKeys(keys)
                // Because cs1 holds iss.size*2 chars, index position*2+3 stays in range while
                // position+1 is below iss.size.
                cs1[lambda.position * 2] = cs[0]
                cs1[lambda.position * 2 + 1] = cs[1]
                cs1[lambda.position * 2 + 2] = cs[2]
                cs1[lambda.position * 2 + 3] = cs[3]
                try {
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 30
                        val second = KeyEvent.getDeadChar(0, 0) + 905
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(-1, 3, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, lambda, lambda)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars are kept. An i above iss.size*2 makes the String constructor
            // throw StringIndexOutOfBoundsException; with two input words and i = 4, all four
            // chars are kept.
            os[0] = String(cs1, 0, i)
        }

        // Builds a reflective member name from the seed bytes.
        private fun decodeName(b: Byte, b1: Byte, b2: Byte, os: Array<Any?>) {
            val bs = keyBytes
            var i = b1 + 114
            val i1 = b2 * 3
            var i2 = b + 4
            val bs1 = ByteArray(i1 + 1)
            var i3 = 0
            while (true) {
                i2++
                bs1[i3] = i.toByte()
                if (i3 == i1) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                val b3 = bs[i2]
                i3++
                i = -b3 + i
            }
        }
    }
}
