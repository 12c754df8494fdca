/*
 * Holds seven input-mode labels for history details that are decrypted once, in the nested
 * object's initializer, and then served through getters. Initialization first loads four key
 * characters, then runs each encrypted char array through a 16-round pairwise cipher. The cipher's
 * mixing step and its position advance are static methods found by reflection and cached in
 * ReflectionHelper.methodCache. Each getter advances two shared counters modulo 128, and most of
 * them check a sum's parity before returning, so the result of one access depends on how many
 * accesses came before it.
 */
package com.ixvaza.model

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecoderState
import support.ReflectionHelper

object HistoryDetailConstants {
    object InputMode {
        /**
         * Round keys read by decodeString; they hold nothing until initKeys assigns them, so init
         * must call initKeys before any decode.
         */
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'
        private val nameBytes = byteArrayOf()
        private val nameSeed = 165

        // Counters that steer the guard branches in the decoder and in the accessors.
        private var innerCounter = 0
        private var outerCounter = 1
        private var flowCounter = 0
        private var flowState = 1

        /**
         * Decrypted values, each assigned exactly once in init and interned so that equal strings
         * share one instance.
         */
        private val emv: String
        private val nfc: String
        private val nfcPhone: String
        private val qr: String
        private val swipe: String
        private val manual: String
        private val paymentLink: String

        init {
            initKeys()
            // Each label is decoded from its own char array into a one-slot output array, and the
            // length argument trims the decoded buffer when the String is built.
            val emvLength = 3 - (KeyEvent.getMaxKeyCode() shr 16)
            val emvResult = arrayOfNulls<Any>(1)
            decodeString(emvLength, charArrayOf(), emvResult)
            emv = (emvResult[0] as String).intern()
            val nfcLength = KeyEvent.getModifierMetaStateMask().toByte() + 4
            val nfcResult = arrayOfNulls<Any>(1)
            decodeString(nfcLength, charArrayOf(), nfcResult)
            nfc = (nfcResult[0] as String).intern()
            // Color.alpha(0) is 0, so this length is 9.
            val nfcPhoneLength = Color.alpha(0) + 9
            val nfcPhoneResult = arrayOfNulls<Any>(1)
            decodeString(nfcPhoneLength, charArrayOf(), nfcPhoneResult)
            nfcPhone = (nfcPhoneResult[0] as String).intern()
            val qrLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2
            val qrResult = arrayOfNulls<Any>(1)
            decodeString(qrLength, charArrayOf('\ub83f', '\u4a08'), qrResult)
            qr = (qrResult[0] as String).intern()
            val swipeLength = 5 - KeyEvent.keyCodeFromString("")
            val swipeResult = arrayOfNulls<Any>(1)
            decodeString(swipeLength, charArrayOf(), swipeResult)
            swipe = (swipeResult[0] as String).intern()
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, giving a length of 6.
            val manualLength = 6 - Color.argb(0, 0, 0, 0)
            val manualResult = arrayOfNulls<Any>(1)
            decodeString(manualLength, charArrayOf(), manualResult)
            manual = (manualResult[0] as String).intern()
            val paymentLinkLength = KeyEvent.keyCodeFromString("") + 9
            val paymentLinkResult = arrayOfNulls<Any>(1)
            decodeString(paymentLinkLength, charArrayOf(), paymentLinkResult)
            paymentLink = (paymentLinkResult[0] as String).intern()
            // Seeds the getter counters after all decodes: flowState is still at its initial 1, so
            // flowCounter becomes 56.
            flowCounter = (flowState + 55) % 128
        }

        /**
         * From the seeded state, a first access computes step 56 + 37 = 93 and stores flowState
         * 93, then check 93 + 53 = 146 and flowCounter 18; 146 is even, so the value is returned,
         * while an odd check throws NullPointerException.
         */
        val EMV: String
            get() {
                val step = flowCounter + 37
                flowState = step % 128
                val value = emv
                val check = flowState + 53
                flowCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }
        /**
         * Returns only when flowCounter + 75 is odd and throws NullPointerException on an even
         * sum, updating flowState either way.
         */
        val NFC: String
            get() {
                val step = flowCounter + 75
                flowState = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return nfc
            }
        val NFC_PHONE: String
            get() {
                val step = flowState + 37
                flowCounter = step % 128
                val value = nfcPhone
                val check = flowCounter + 93
                flowState = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }
        /**
         * The parity test here uses the first step, flowState + 63, and an odd sum throws
         * ArithmeticException instead of returning.
         */
        val QR: String
            get() {
                val step = flowState + 63
                flowCounter = step % 128
                val value = qr
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return value
            }
        /**
         * Has no parity check and always returns, but it still rewrites flowState, which the next
         * getter reads.
         */
        val SWIPE: String
            get() {
                val current = flowCounter
                flowState = (current + 57) % 128
                val value = swipe
                flowState = (current + 65) % 128
                return value
            }
        val MANUAL: String
            get() {
                val current = flowState
                flowCounter = (current + 89) % 128
                val value = manual
                val check = current + 77
                flowCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }
        /**
         * Always returns; only flowCounter is rewritten, ending as flowState + 17 modulo 128.
         */
        val PAYMENT_LINK: String
            get() {
                val current = flowState
                flowCounter = (current + 87) % 128
                val value = paymentLink
                flowCounter = (current + 17) % 128
                return value
            }

        // Decrypts the characters pair by pair, 16 rounds each, through helpers resolved by reflection.
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            // state.position is the index of the next pair to decode. Only the reflected call at
            // the end of each pass changes it, so the loop ends only if that call moves it to or
            // past chars.size.
            val state = DecoderState()
            val decoded = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            while (state.position < chars.size) {
                val outerStep = innerCounter + 65
                outerCounter = outerStep % 128
                // Each pair starts from the same sum, which drops by 40503 after every round:
                // 58224, then 17721, then -22782, and so on for 16 rounds.
                var sum = 58224
                if (outerStep % 2 == 0) {
                    pair[0] = chars[state.position]
                    pair[0] = chars[0]
                } else {
                    pair[0] = chars[state.position]
                    pair[1] = chars[state.position + 1]
                }
                // Each round first updates the right char from the left one with key0 and key1,
                // then updates the left char from the new right one with key2 and key3, so the two
                // halves must be computed in this order.
                repeat(16) {
                    val innerStep = outerCounter + 101
                    innerCounter = innerStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The key char is XORed with a 64-bit constant and truncated back to a 16-bit
                    // char before it is added to the shifted left value.
                    val mixedRight = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightArgs = arrayOf<Any?>(right.code, mixedRight, left.code ushr 5, key1.code)
                    val newRight = try {
                        // The four-int helper is looked up by its cache id and reused for every
                        // later round and pair; on a miss its class is resolved and its method
                        // name is rebuilt by decodeName.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val helperClass = ReflectionHelper.resolveClass(
                                13 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1501,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toShort(), (second - 1).toByte().toInt(), name)
                            method = helperClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *rightArgs) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the helper, so the cause is
                        // rethrown to surface the helper's own exception, and a failure without a
                        // cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedLeft = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val leftArgs = arrayOf<Any?>(currentLeft.code, mixedLeft, newRight.code ushr 5, key3.code)
                    val newLeft = try {
                        // This uses the same cache id as the right-half step, so whichever step
                        // runs first fills the cache for both.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val helperClass = ReflectionHelper.resolveClass(
                                13 - KeyEvent.normalizeMetaState(0),
                                1500 - Process.getGidForName(""),
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toShort(), (second - 1).toByte().toInt(), name)
                            method = helperClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *leftArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The pair is written back to the same two positions it was read from.
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                val advanceArgs = arrayOf<Any?>(state, state)
                try {
                    // The two-argument advance helper is cached under its own id and receives the
                    // same DecoderState object as both arguments.
                    var advance = ReflectionHelper.methodCache.get(632818852)
                    if (advance == null) {
                        val classIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 57
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val helperClass = ReflectionHelper.resolveClass(
                            classIndex,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1542,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), zero.toInt(), name)
                        advance = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(632818852, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer become the output string.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Must run before the first decodeString call because every round reads these four keys.
         */
        private fun initKeys() {
            key3 = '\uda8a'
            key0 = '\ucee9'
            key1 = '\uc89a'
            key2 = '\uf727'
        }

        // Rebuilds a reflected method name from the byte table.
        private fun decodeName(base: Short, offset: Short, start: Int, out: Array<Any?>) {
            val source: ByteArray? = nameBytes
            // The first byte is offset * 4 + 107, and each later byte subtracts the next table
            // entry from the running value.
            var current = offset * 4 + 107
            var index = 3 - start * 3
            val scaled = base * 3
            // The output length is 1 - 3 * base. Every call here passes base 0, so last is 0 and
            // the loop returns after writing one byte without reading the table.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                current = -current + index
            }
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                current = -source!![index] + current
            }
        }
    }
}
