/*
 * Holds the four inputs of a payment request (payment option, sale cart, login data and
 * facturator) as an immutable data class, so equals, hashCode and copy cover all four, while
 * toString is written by hand. toString calls decrypt five times and appends each decoded string
 * followed by one field, in declaration order, with a last decoded string at the end. decrypt
 * walks its input one char at a time and shares one CipherState between three reflectively called
 * helpers and a final XOR. decodeName supplies the helper method names, and
 * ReflectionHelper.methodCache keeps each resolved Method under a fixed int key.
 */
package com.ixvaza.payments.withpospublic.models

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionHelper
import o.Store

data class WithPosPaymentRequest(
    val paymentOption: Store,
    val saleCart: MaterialSaleCart,
    val loginData: MaterialLoginData,
    val facturator: Facturator
) {
    /**
     * The companion's constants and cache lookups are shared by every instance, so the decoding
     * inputs are fixed per class rather than per request.
     */
    companion object {
        /**
         * decodeName reads this table only when the requested name is longer than one byte.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Each of the three constants is XORed with the same 64-bit mask inside decrypt's loop, so
         * only the masked values reach the output char.
         */
        private const val DECRYPT_KEY = 8205551751029217665L
        private const val DECRYPT_INT_KEY = -1171367551
        private const val DECRYPT_CHAR_KEY = '\u5c06'

        // Decodes an encoded string; the mixing steps run through reflectively resolved helper methods.
        private fun decrypt(
            seed: Char,
            key: CharArray,
            table: CharArray,
            shift: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            // state.index drives the loop and is the position being decoded, and state.current is
            // read back after the helpers run, so the three helpers and the loop all work on this
            // one object.
            val state = CipherState()
            val length = key.size
            // The key and table are copied before being changed, so the caller's arrays stay
            // untouched while the copies are rewritten on every pass.
            val keyCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The seed and shift change the working copies before the loop starts, so the same key
            // and table arrays give different output for different seed and shift arguments.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            state.index = 0
            while (state.index < inputLength) {
                val first: Int
                val second: Int
                try {
                    // On a cache miss the class is resolved through loadClass, the method name
                    // comes from decodeName, and the Method is stored, so only the first pass for
                    // each key pays for the lookup.
                    var firstMethod = ReflectionHelper.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        val type = ReflectionHelper.loadClass(
                            KeyEvent.keyCodeFromString("") + 14,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 971,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        firstMethod = type.getMethod(names[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1264827685, firstMethod)
                    }
                    // first is used directly as an index into tableCopy, so the helper's result
                    // must lie within the table's length.
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionHelper.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val type = ReflectionHelper.loadClass(
                            MotionEvent.axisFromString("") + 40,
                            TextUtils.indexOf("", '0') + 525,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, names)
                        secondMethod = type.getMethod(names[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Unwrapping the cause rethrows the helper's own exception instead of the
                    // reflection wrapper that Method.invoke puts around it.
                    throw e.cause ?: e
                }
                // The key is read modulo 4, so it needs at least four chars; for example index 5
                // reads keyCopy[1].
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    // The return value of this helper is discarded, so its effect can reach the
                    // result only through the shared state.
                    var method = ReflectionHelper.methodCache.get(-1432081152)
                    if (method == null) {
                        val classSeed = 23 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val classOffset = 307 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionHelper.loadClass(
                            classSeed,
                            classOffset,
                            (1 - elapsedRealtime.compareTo(0L)).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(2, 0, 0, names)
                        method = type.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second indexes both keyCopy and tableCopy, so it must lie within both of their
                // lengths.
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixedChar: Char
                try {
                    var method = ReflectionHelper.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            33 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            131 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(350408302, method)
                    }
                    // mixedChar is computed from tableCopy before the write below changes it, so
                    // the order of these steps matters.
                    mixedChar = (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the results back means the next pass reads the updated key and table
                // chars, so each output char depends on all earlier positions.
                tableCopy[second] = mixedChar
                keyCopy[second] = state.current
                val position = state.index
                val inputChar = input[state.index]
                // The long constants supply all 64 bits here, but the conversion below keeps only
                // the low 16 bits, so only those bits of the mask and constants change the output
                // char.
                val mixed = ((keyCopy[second].code xor inputChar.code).toLong()
                        xor (DECRYPT_KEY xor 0x71dff9d7ba2e5981L)
                        xor (DECRYPT_INT_KEY.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (DECRYPT_CHAR_KEY.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                result[position] = mixed.toInt().toChar()
                state.index++
            }
            // The single-slot array is the only way the decoded string is handed back to the
            // caller.
            out[0] = String(result)
        }

        // Builds a short method name from a seed and the name byte table.
        private fun decodeName(seed: Short, offset: Int, lengthSeed: Int, out: Array<Any?>) {
            // With lengthSeed 0 the name is one byte long; seed 0 gives the value 110 and seed 1
            // gives 113, and no table byte is read.
            var value = seed * 3 + 110
            val source = NAME_BYTES
            // A lengthSeed of 0 gives a length of 1, and every larger lengthSeed gives zero or a
            // negative length.
            val length = 1 - lengthSeed * 4
            var position = offset * 3 + 4
            val bytes = ByteArray(length)
            var index = 0
            // Each byte is written before the length check, so the table is read only between
            // bytes and holds one step fewer than the name has bytes.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as the array has bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source[position]
                position++
                value += step
                index = next
            }
        }
    }

    override fun toString(): String {
        // The parts are appended in a fixed order: decoded string, paymentOption, decoded string,
        // saleCart, decoded string, loginData, decoded string, facturator, and then a closing
        // decoded string.
        val builder = StringBuilder()
        val part1 = arrayOfNulls<Any>(1)
        decrypt(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            ViewConfiguration.getScrollBarFadeDuration() shr 16,
            charArrayOf(),
            part1
        )
        // intern returns the pooled copy of the decoded string, so repeated toString calls share
        // one instance of each part.
        val builder1 = builder.append((part1[0] as String).intern()).append(paymentOption)
        val part2 = arrayOfNulls<Any>(1)
        decrypt(
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            View.MeasureSpec.getMode(0) + 849849784,
            charArrayOf(),
            part2
        )
        val builder2 = builder1.append((part2[0] as String).intern()).append(saleCart)
        val part3 = arrayOfNulls<Any>(1)
        decrypt(
            TextUtils.indexOf("", "", 0, 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            TextUtils.getTrimmedLength(""),
            charArrayOf(),
            part3
        )
        val builder3 = builder2.append((part3[0] as String).intern()).append(loginData)
        // compareTo gives -1, 0 or 1, so the seed below is 27519 minus the sign of the thread time
        // compared with -1, and the shift is 525202888 plus the sign of the timeout.
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val part4 = arrayOfNulls<Any>(1)
        decrypt(
            (27519 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
            charArrayOf(),
            charArrayOf(),
            zoomControlsTimeout.compareTo(0L) + 525202888,
            charArrayOf(),
            part4
        )
        val builder4 = builder3.append((part4[0] as String).intern()).append(facturator)
        val part5 = arrayOfNulls<Any>(1)
        decrypt(
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 36036).toChar(),
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 675484816,
            charArrayOf('\u2d63'),
            part5
        )
        // Only this last call passes a non-empty input array, and its decoded string closes the
        // result.
        return builder4.append((part5[0] as String).intern()).toString()
    }
}
