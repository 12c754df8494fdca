/*
 * Logs an EmvApp through a LogElement under a message string that is rebuilt at run time. Invoking
 * the object runs logEmvApp, which asks decryptBlocks for the message and passes its interned
 * form, with the captured app, to element.log. decryptBlocks derives round keys by passing payload
 * words through a static method found by reflection, then runs each pair of data words through
 * sixteen Feistel rounds; decodeEncodedString supplies the reflected method names. Reflected
 * methods are cached in ReflectionCache.methodCache under fixed integer keys, so each lookup runs
 * only on a cache miss. The companion counters are shared by all instances.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp

import java.lang.reflect.Method

import support.BlockCipherState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds the app given at construction; the same app is logged on every invocation.
 */
internal class SelectEmvAppLogLambda(private var app: EmvApp) : LambdaBase(1), (LogElement) -> Unit {
    private fun logEmvApp(element: LogElement) {
        val unusedMod = 2 % 2
        // seqBase is never assigned in this class, so with it at 1 each call writes 86 into
        // seqIndex here and 66 after logging.
        val next = seqBase + 85
        seqIndex = next % 128
        val parity = next % 2
        val length = 6 - TextUtils.getCapsMode("", 0, 0)
        val data = intArrayOf()
        val out = arrayOfNulls<Any?>(1)
        // decryptBlocks writes the message into out[0]; data is empty here, so the block loop body
        // never runs.
        decryptBlocks(length, data, out)
        // Interning hands element.log one shared String instance for equal text across calls.
        element.log((out[0] as String).intern(), app)
        val after = seqBase + 65
        seqIndex = after % 128
        val afterParity = after % 2
    }

    override fun invoke(element: LogElement): Unit {
        val unusedMod = 2 % 2
        val next = seqBase + 5
        seqIndex = next % 128
        val parity = next % 2
        // All work goes to logEmvApp; Unit is returned to fit the (LogElement) -> Unit function
        // type.
        logEmvApp(element)
        val result = Unit
        val after = seqBase + 105
        seqIndex = after % 128
        val afterParity = after % 2
        return result
    }

    companion object {
        /**
         * Source bytes for decodeEncodedString, which reads them from an offset set by its i12
         * argument.
         */
        private val encodedData = byteArrayOf()
        private val key = 109
        private var cursor = 0
        private var cursorNext = 1
        private var seqIndex = 0
        private var seqBase = 1
        /**
         * Key words for decryptBlocks; each is passed through a reflected transform before use.
         */
        private var payload = intArrayOf()

        // Decrypts a string stored as pairs of 32-bit words with a 16-round Feistel cipher keyed by payload.
        private fun decryptBlocks(length: Int, data: IntArray, out: Array<Any?>) {
            val unusedMod = 2 % 2
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This first pass transforms every payload word, but only keys.size is used
            // afterwards, fixing how many round keys are copied.
            var keys = payload
            if (keys != null) {
                val next = cursor + 121
                cursorNext = next % 128
                val parity = next % 2
                val size = keys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val word = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        // On a cache miss the class is loaded and the method name decoded, then
                        // the Method is stored under the same key so later words skip this path.
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1612,
                                (ImageFormat.getBitsPerPixel(0) + 65420).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any?>(1)
                            decodeEncodedString(b.toInt(), b1, (b1 - 1).toByte().toInt(), nameOut)
                            // Int::class.javaPrimitiveType matches a primitive int parameter;
                            // Method.invoke unboxes the boxed word in args.
                            method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // target's own exception; failures without a cause are rethrown as they
                        // are.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                val after = cursor + 7
                cursorNext = after % 128
                val afterParity = after % 2
                keys = transformed
            }
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            // This second pass gives the actual round key values; the block loop reads roundKeys
            // up to index 17, so whenever data is not empty the payload needs at least eighteen
            // words.
            var source = payload
            if (source != null) {
                val size = source.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val next = cursor + 125
                    cursorNext = next % 128
                    val parity = next % 2
                    val word = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val first = 4 - KeyEvent.keyCodeFromString("")
                            val second = 1612 - View.MeasureSpec.getSize(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionCache.loadClass(
                                first, second,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 65418).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any?>(1)
                            decodeEncodedString(b.toInt(), b1, (b1 - 1).toByte().toInt(), nameOut)
                            method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                source = transformed
            }
            // source and keys both have payload's length, so copying keyCount words stays in
            // bounds.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Nothing in this loop's own code advances state.index; the reflected two-argument
            // call at its end receives state, and unless it moves index on, the same block is
            // processed again.
            while (state.index < data.size) {
                // Each block is two ints split into four 16-bit chars and rejoined as halves; for
                // example, the word 0x00410042 gives chars 0x0041 and 0x0042, and left becomes
                // 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing here and again after the rounds restores the original key order for
                // the next block, so every block runs with the same reversed schedule.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs left with its round key, mixes it through roundFunction, and
                    // lets the reflected four-argument method combine the mixed value with state;
                    // the old right half becomes left and that result becomes right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                View.MeasureSpec.getSize(0) + 4,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1612,
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameOut = arrayOfNulls<Any?>(1)
                            decodeEncodedString(b.toInt(), b1, b1.toInt(), nameOut)
                            method = target.getMethod(
                                nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's swap, then XORs in keys 16 and 17, which the sixteen
                // rounds never use.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val leftOut = state.left
                val rightOut = state.right
                // toChar keeps only the low 16 bits, so each 32-bit half splits exactly into a
                // high and a low char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // Output is written at index*2, so four chars are filled for each two input words.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val first = 30 - Color.alpha(0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val target = ReflectionCache.loadClass(
                            first,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 905,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 3).toByte()
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeEncodedString(b.toInt(), b1, (b1 - 3).toByte().toInt(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string; any chars past that are dropped.
            out[0] = String(chars, 0, length)
        }

        private fun decodeEncodedString(i: Int, b: Byte, i12: Int, i2: Array<Any?>) {
            // i9 is incremented before each read, so the first encodedData byte read is at 4 -
            // i12*4; with i12 at 0 that is index 4.
            var i9 = 3 - (i12 * 4)
            val bArr: ByteArray = encodedData
            val i3 = i * 3
            var i10 = b + 114
            // The result holds i*3+1 bytes: a seed byte of b+114 followed by running sums; with i
            // at 0 only the seed is written and encodedData is never read.
            val bArr2 = ByteArray(i3 + 1)
            var i4 = -1
            if (bArr == null) {
                i10 += i3
            }
            while (true) {
                i4++
                bArr2[i4] = i10.toByte()
                // Returns right after the last slot is filled, so exactly i3+1 bytes are written
                // and nothing past them is read.
                if (i4 == i3) {
                    // Each byte becomes one char with a zero high byte
                    i2[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous sum plus the next encodedData byte; toByte keeps
                // only the low eight bits of the growing int sum.
                i9++
                i10 += bArr[i9]
            }
        }
    }
}
