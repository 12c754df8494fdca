/*
 * Defines an exception whose message is built by a companion routine that turns a char array into
 * a string through a series of reflective calls. The routine looks up two methods on classes
 * returned by setAttestKeyAlias.isValidPerfMetric, caches them in
 * setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl under fixed int keys, and
 * calls them once per char in each of two passes. A
 * MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 object carries the seed and the loop
 * index between those calls. The companion fields counter, keyState and stateIndex are shared by
 * every call of the routine.
 */
package com.ixvaza.payments.transaction.model.transaction

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1
import o.setAttestKeyAlias
import java.lang.reflect.Method

/**
 * The message comes from decryptString seeded with 40289 plus the caps-mode flags of the given
 * text, and the result is interned.
 */
class WrongCurrencyException : Exception(
    decryptString(TextUtils.getCapsMode("", 0, 0) + 40289, charArrayOf()).intern()
) {
    private companion object {
        /**
         * Read at every round to compute the round number whose parity picks a branch.
         */
        private var counter = 0

        /**
         * Byte source that decodeName walks to build method names.
         */
        private val encodedBytes = byteArrayOf()

        private val byteMask = 240

        /**
         * Mixed with a fixed constant to make the XOR mask for each decoded value.
         */
        private var keyState: Long = -7559254063379586584L

        /**
         * Set to the round number modulo 128, which keeps it in 0..127 while the round is not
         * negative.
         */
        private var stateIndex = 1

        /**
         * Runs two passes over the encoded chars: the first turns each char into a long through a
         * reflective call and XORs it with a mask, and the second narrows each long to a char.
         * Both passes index through the index field on mask, not a local variable, and neither
         * loop increments that field itself, so each loop ends only when the reflective advance
         * call moves it past the last char.
         */
        fun decryptString(seed: Int, encoded: CharArray): String {
            val mask = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1()
            // Stores the seed on the shared object so the reflective calls can read it along with
            // the index.
            mask.isValidPerfMetric = seed
            val length = encoded.size
            val result = LongArray(length)
            mask.createTranslationAppearAnimator = 0
            // Sets stateIndex from counter before the first pass.
            stateIndex = (counter + 97) % 128
            while (mask.createTranslationAppearAnimator < encoded.size) {
                val round = counter + 93
                stateIndex = round % 128
                val index = mask.createTranslationAppearAnimator
                val c = encoded[mask.createTranslationAppearAnimator]
                // The parity of the round picks how the class-loading arguments are built and
                // which mask is used; with counter 0, round is 93, which is odd, so the else
                // branch runs and stateIndex becomes 93.
                if (round % 2 == 0) {
                    val value = unwrapping {
                        combineMethod {
                            setAttestKeyAlias.isValidPerfMetric(
                                3 - ImageFormat.getBitsPerPixel(0),
                                1439 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            )
                        }.invoke(null, c.code, mask, mask) as Long
                    }
                    // In this branch the mask is keyState OR the constant, while the other branch
                    // uses keyState XOR the constant.
                    result[index] = value xor (keyState or 0x59298fe33e296edfL)
                    unwrapping {
                        advanceMethod {
                            setAttestKeyAlias.isValidPerfMetric(
                                TextUtils.indexOf("", "") + 4,
                                1600 - TextUtils.getOffsetAfter("", 0),
                                View.combineMeasuredStates(0, 0).toChar(),
                            )
                        }.invoke(null, mask, mask)
                    }
                } else {
                    val value = unwrapping {
                        combineMethod {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            setAttestKeyAlias.isValidPerfMetric(
                                3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1439,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            )
                        }.invoke(null, c.code, mask, mask) as Long
                    }
                    result[index] = value xor (keyState xor 0x59298fe33e296edfL)
                    unwrapping {
                        advanceMethod {
                            val first = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            setAttestKeyAlias.isValidPerfMetric(
                                first,
                                1601 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            )
                        }.invoke(null, mask, mask)
                    }
                }
            }
            // Second pass: the longs from the first pass become chars here.
            val intermediate = CharArray(length)
            // The index must go back to 0 because the first pass left it at the end of the array.
            mask.createTranslationAppearAnimator = 0
            while (mask.createTranslationAppearAnimator < encoded.size) {
                val round = counter + 23
                stateIndex = round % 128
                // toInt().toChar() keeps only the low 16 bits; for example 0x10041L becomes 65601
                // and then char 65, 'A'.
                intermediate[mask.createTranslationAppearAnimator] =
                    result[mask.createTranslationAppearAnimator].toInt().toChar()
                if (round % 2 == 0) {
                    unwrapping {
                        advanceMethod {
                            setAttestKeyAlias.isValidPerfMetric(
                                4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Color.green(0) + 1600,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                            )
                        }.invoke(null, mask, mask)
                    }
                    29 / 0
                } else {
                    unwrapping {
                        advanceMethod {
                            setAttestKeyAlias.isValidPerfMetric(
                                Color.green(0) + 4,
                                View.resolveSize(0, 0) + 1600,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            )
                        }.invoke(null, mask, mask)
                    }
                }
            }
            // Builds the result from the chars of the second pass, one char for each encoded char.
            return String(intermediate)
        }

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <R> unwrapping(block: () -> R): R =
            try {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is the real failure.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Cached two-argument method that moves the decoding state forward.
        private fun advanceMethod(loadClass: () -> Any?): Method {
            // The class is loaded and the method resolved only when nothing is cached under this
            // key, and later calls reuse the cached Method.
            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165)
            if (method == null) {
                val type = loadClass() as Class<*>
                // The method name comes from decodeName, and the method is looked up as taking two
                // Object parameters.
                method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method)
            }
            return method as Method
        }

        // Cached method that turns one encoded char into a long.
        private fun combineMethod(loadClass: () -> Any?): Method {
            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709)
            if (method == null) {
                val type = loadClass() as Class<*>
                // This lookup adds a leading primitive int parameter, which matches the char code
                // passed first by decryptString.
                method = type.getMethod(decodeName(0, 0, 1), Int::class.java, Any::class.java, Any::class.java)
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method)
            }
            return method as Method
        }

        /**
         * Builds lengthSeed*3+1 bytes: the first byte is the start value, and each later byte is
         * the previous one plus the next byte of encodedBytes, read from index 4-indexSeed*3
         * onward. With lengthSeed 2, last is 6, so seven bytes are written and six source bytes
         * are read.
         */
        private fun decodeName(
            indexSeed: Short,
            lengthSeed: Short,
            valueSeed: Byte,
        ): String {
            var index = 4 - indexSeed * 3
            var value = 102 - valueSeed * 2
            val last = lengthSeed * 3
            val source: ByteArray? = encodedBytes
            val decodedBytes = ByteArray(last + 1)
            var decodedBytesIndex: Int
            if (source == null) {
                val next = index + 1
                decodedBytesIndex = 0
                value = index + value
                index = next
            } else {
                decodedBytesIndex = 0
            }
            while (true) {
                decodedBytes[decodedBytesIndex] = value.toByte()
                if (decodedBytesIndex == last) {
                    // The hibyte constructor with 0 maps each byte to a char in 0..255, so byte -1
                    // becomes char 255.
                    return java.lang.String(decodedBytes, 0).toString()
                }
                decodedBytesIndex++
                val next = source!![index]
                index++
                value = next + value
            }
        }
    }
}
