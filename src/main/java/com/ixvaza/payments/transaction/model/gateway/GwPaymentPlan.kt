/*
 * Models a gateway payment plan as a nullable installment count and a nullable plan code, with
 * value equality over both. toString builds its text from three fragments, each rebuilt at runtime
 * by decryptChars, with installments and code appended between them. decryptChars shifts each seed
 * char by an offset and maps it through a static method. That method is found by reflection and
 * cached in ReflectionRegistry.methodCache; the result may then be rotated and reversed.
 * Exceptions from the reflected calls reach the caller as their underlying cause through
 * throwCause.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecoderState
import support.ReflectionRegistry

data class GwPaymentPlan(
    val installments: Int?,       // Cantidad
    val code: String?            // Codigo del plan de pago
) {
    /**
     * Each fragment's length, offset and rotation are mixed from platform calls
     * (ViewConfiguration, TextUtils, Color, SystemClock, Process), folded through sign() or bit
     * shifts, so the decoded text depends on what those calls return.
     */
    override fun toString(): String {
        val count: Int? = installments
        val planCode: String? = code
        val builder = StringBuilder()

        val firstLength = TextUtils.getOffsetAfter("", 0) + 27
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstOffset = 201 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val firstRotation = Color.green(0) + 5
        val firstChars = charArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decryptChars(firstLength, firstOffset, false, firstRotation, firstChars, firstOut)
        // A null installments value goes through StringBuilder.append(Any?) and so prints as the
        // text null.
        builder.append((firstOut[0] as String).intern()).append(count)

        val secondLength = (ViewConfiguration.getScrollBarSize() shr 8) + 7
        val secondOffset = 177 - TextUtils.indexOf("", "", 0)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val secondRotation = 8 - elapsedRealtimeNanos.sign
        val secondChars = charArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decryptChars(secondLength, secondOffset, true, secondRotation, secondChars, secondOut)
        // The second fragment is the only one decoded with reverse set to true.
        builder.append((secondOut[0] as String).intern()).append(planCode)

        val thirdLength = Process.getElapsedCpuTime().sign
        val thirdOffset = 140 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val thirdFriction = ViewConfiguration.getScrollFriction()
        val thirdRotation = if (thirdFriction > 0.0f) 1 else if (thirdFriction == 0.0f) 0 else -1
        val thirdChars = charArrayOf('\u0000')
        val thirdOut = arrayOfNulls<Any>(1)
        decryptChars(thirdLength, thirdOffset, false, thirdRotation, thirdChars, thirdOut)
        // Each fragment is interned before it is appended.
        return builder.append((thirdOut[0] as String).intern()).toString()
    }
    
    override fun hashCode(): Int {
        val count: Int? = installments
        val planCode: String? = code
        // Example: installments 3 and code null give 31 * 3 + 0 = 93, and both null give 0. Equal
        // plans under equals always get equal hashes.
        return 31 * (count?.hashCode() ?: 0) + (planCode?.hashCode() ?: 0)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GwPaymentPlan) {
            // Fields are compared with ==, so two plans whose fields are both null are equal.
            return installments == other.installments && code == other.code
        } else return false
    }
    
    companion object {
        private val NAME_BYTES = byteArrayOf()

        /**
         * Passed as the second int argument to the per-char mapping method.
         */
        private const val CHAR_KEY = 1640644275

        // Decodes an obfuscated string into out[0] using reflectively loaded helpers
        private fun decryptChars(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            // The DecoderState is shared with the reflected step method, which receives it on
            // every iteration.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output char starts as offset plus the seed char's code, and the reflected
                // mapping then replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val mapped: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = CHAR_KEY
                    args[0] = encoded.code
                    // The method is looked up under a fixed int key. On a miss, the class comes
                    // from ReflectionRegistry.loadClass and the name from decodeMethodName with
                    // third set to 0, and the result is stored so later chars and calls skip the
                    // lookup.
                    var method = ReflectionRegistry.methodCache[-697320721]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val decoderClass = ReflectionRegistry.loadClass(
                            zoomControlsTimeout.sign + 3,
                            303 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (1 - elapsedRealtimeNanos.sign).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), zero, zero.toInt(), nameOut)
                        // The target must be a static method taking (int, int), because it is
                        // invoked with a null receiver.
                        method = decoderClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        ReflectionRegistry.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    // throwCause returns Nothing, so this branch needs no Char value for the try
                    // expression.
                    throwCause(thrown)
                }
                result[position] = mapped
                try {
                    // state is passed as both arguments. Nothing else in this loop body changes
                    // state.index, so the loop's progress depends on what this call does with
                    // state.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionRegistry.methodCache[-1901586004]
                    if (method == null) {
                        val stepClass = ReflectionRegistry.loadClass(
                            39 - TextUtils.indexOf("", "", 0, 0),
                            407 - Color.alpha(0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // Passing third as 1 selects a different method name from the mapping
                        // lookup, which passes 0.
                        decodeMethodName(zero.toInt(), zero, (zero + 1).toByte().toInt(), nameOut)
                        method = stepClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throwCause(thrown)
                }
            }
            // This rotates left by rotation places. For example, length 5 and rotation 2 give
            // copy[2], copy[3], copy[4], copy[0], copy[1]. A rotation of zero or less leaves the
            // order unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // For length 3 this fills reversed with result[2], result[1], result[0].
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionRegistry.methodCache[-1901586004]
                        if (method == null) {
                            val stepClass = ReflectionRegistry.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 39,
                                407 - (ViewConfiguration.getEdgeSlop() shr 16),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), zero, (zero + 1).toByte().toInt(), nameOut)
                            method = stepClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throwCause(thrown)
                    }
                }
                result = reversed
            }
            // Callers cast out[0] to String and intern it.
            out[0] = String(result)
        }

        /**
         * Method.invoke wraps exceptions from the target method in InvocationTargetException, so
         * throwing the cause brings back the original exception. A throwable without a cause, such
         * as one raised during lookup, is rethrown as it is.
         */
        private fun throwCause(thrown: Throwable): Nothing {
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }

        /**
         * The decoded array has 1 - 2 * first bytes. With first 0 it holds one byte and last is 0,
         * so the loop stores value (third plus a fixed offset) and returns on its first pass
         * without reading source.
         */
        private fun decodeMethodName(first: Int, second: Byte, third: Int, out: Array<Any?>) {
            val source = NAME_BYTES
            var value = third + 72
            var index = 3 - second * 2
            val doubled = first * 2
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            val position: Int
            if (source == null) {
                position = 0
                value = index + -value
            } else {
                position = 0
            }
            var current = position
            while (true) {
                index++
                decoded[current] = value.toByte()
                if (current == last) {
                    // ISO_8859_1 turns each byte into exactly one char.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                current++
                value += -source[index]
            }
        }
    }
}
