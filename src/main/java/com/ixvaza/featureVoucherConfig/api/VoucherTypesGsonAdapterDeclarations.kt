/*
 * Implements and registers a Gson deserializer that reads one array field from a JSON object and
 * returns its elements as an ArrayList of TextOptions. getDeserializers pairs the
 * TypeToken-derived Type for ArrayList<TextOptions> with a VoucherTypesDeserializer inside a
 * TypedValue2. During deserialize, decodeString produces the name of the field to read at runtime.
 * It does this with helper methods that it resolves through ReflectionCache, caches by integer key
 * and runs over a shared DecoderState, and decodeMethodName supplies the names of those helpers.
 * Each array element is then passed back to the Gson context as a TextOptions, while counters in
 * the companion object, shared by every instance, are stepped along the way.
 */
package com.ixvaza.featureVoucherConfig.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecoderState
import support.ReflectionCache
import o.TextOptions
import o.TypedValue2

/**
 * Holds no state of its own; the nested deserializer keeps its mutable counters in its own
 * companion object.
 */
object VoucherTypesGsonAdapterDeclarations {
    /**
     * Builds a new single-entry list on each call; the anonymous TypeToken subclass keeps the
     * generic argument TextOptions in the reported Type, which a plain class literal would erase.
     */
    fun getDeserializers(): List<TypedValue2> {
        return listOf(
            TypedValue2(
                object : TypeToken<ArrayList<TextOptions>>() {}.type,
                VoucherTypesDeserializer(),
            )
        )
    }

    /**
     * Expects the root to be a JSON object; elements are not converted here but delegated to the
     * context, so whatever adapter the context uses for TextOptions decides how each element is
     * read.
     */
    class VoucherTypesDeserializer : JsonDeserializer<ArrayList<TextOptions>> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ArrayList<TextOptions>? {
            // The counters are stepped by fixed amounts and reduced modulo 128, so starting from
            // non-negative values they stay in 0..127; living in the companion object, they carry
            // over between calls and instances.
            var flowStep = controlFlowState + 35
            controlFlowMirror = flowStep % 128
            // Gson's asJsonObject throws IllegalStateException when the root is an array,
            // primitive or JSON null, so such input fails here before any key is decoded.
            val jsonObject = json.asJsonObject
            // One-slot array used as an out parameter: decodeString writes its result into index 0
            // instead of returning it.
            val keyOut = arrayOfNulls<Any>(1)
            // View.MeasureSpec.getSize(0) yields 0, so the seed passed is 3203; with an empty char
            // array, decodeString's per-character loops run zero times.
            decodeString(3203 - View.MeasureSpec.getSize(0), charArrayOf(), keyOut)
            // If the decoded key is absent, JsonObject.get returns null and the asJsonArray call
            // fails with NullPointerException; if the key holds a non-array, Gson throws
            // IllegalStateException.
            val jsonArray =
                jsonObject
                    .get((keyOut[0] as String).intern())
                    .asJsonArray
            // An empty JSON array leaves this list empty rather than producing null.
            val result = arrayListOf<TextOptions>()
            jsonArray.forEach {
                // Inside the loop controlFlowState is written from controlFlowMirror, the reverse
                // of the surrounding steps, so each iteration changes the value the later steps
                // read.
                val loopStep = controlFlowMirror + 13
                controlFlowState = loopStep % 128
                // Elements are deserialized with the class TextOptions and appended in array
                // order.
                result.add(
                    context.deserialize(
                        it,
                        TextOptions::class.java
                    )
                )
            }
            flowStep = controlFlowState + 29
            controlFlowMirror = flowStep % 128
            if (flowStep % 2 == 0) {
                throw NullPointerException()
            }
            flowStep = controlFlowState + 103
            controlFlowMirror = flowStep % 128
            if (flowStep % 2 == 0) {
                throw NullPointerException()
            }
            // Reached only when both sums tested above are odd; the list is built fresh for this
            // call.
            return result
        }

        /**
         * Shared by every VoucherTypesDeserializer instance, so counter updates from one
         * deserialize call are seen by the next.
         */
        companion object {
            /**
             * Read by decodeMethodName; with a requested length of 1, that method returns before
             * it indexes this array, so the array being empty raises nothing.
             */
            private val methodNameData = byteArrayOf()
            private val methodNameSeed = 209
            /**
             * decoderFlowState is written by decodeString but decoderFlowSeed is only read, so
             * each step computed from decoderFlowSeed has the same value on every call.
             */
            private var decoderFlowState = 0
            private var decoderFlowSeed = 1
            private var controlFlowState = 0
            private var controlFlowMirror = 1
            /**
             * Mixed with a fixed 64-bit constant whenever a transformed character value is
             * combined; changing either one changes every decoded character.
             */
            private var decoderKey = 2574030321666613593L

            /** Decodes an obfuscated string literal and stores it in [out] at index 0. */
            private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
                // DecoderState carries the seed and the current index between this method and the
                // reflectively invoked helpers, which receive it as their Object arguments.
                val state = DecoderState()
                state.seed = seed
                val length = encoded.size
                // Holds one 64-bit intermediate per input character; phase one fills it and phase
                // two narrows each entry to a char.
                val decoded = LongArray(length)
                state.index = 0
                // The outer loop is phase one while state.index is below the input size; once the
                // index reaches the end, the inner loop converts the values and returns.
                while (true) {
                    if (state.index >= encoded.size) {
                        val chars = CharArray(length)
                        state.index = 0
                        // Nothing in this loop increments state.index itself, so the loop ends
                        // only if the helper cached under -1484494165 moves the index forward.
                        while (true) {
                            if (state.index >= encoded.size) {
                                val text = String(chars)
                                val finalStep = decoderFlowSeed + 35
                                decoderFlowState = finalStep % 128
                                // The result goes to out[0], and the caller casts it to String.
                                out[0] = text
                                return
                            }
                            // decoderFlowSeed stays 1, so step is 36 and the parity test below is
                            // false, which sends each character to the conversion after this
                            // block.
                            val step = decoderFlowSeed + 35
                            decoderFlowState = step % 128
                            if (step % 2 != 0) {
                                chars[state.index] = decoded[state.index].toInt().toChar()
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    // The Method is looked up once and cached by integer key;
                                    // later iterations and later calls reuse it without loading
                                    // the class again.
                                    var advance = ReflectionCache.methodCache.get(-1484494165)
                                    if (advance == null) {
                                        val owner = ReflectionCache.loadClass(
                                            4 - Gravity.getAbsoluteGravity(0, 0),
                                            1600 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                        ) as Class<*>
                                        val zero: Byte = 0
                                        val same = zero
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeMethodName(zero, same.toInt(), same.toInt(), nameOut)
                                        // The helper is resolved as a public method taking two
                                        // Object parameters and is invoked with a null receiver,
                                        // so it has to be static.
                                        advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methodCache.put(-1484494165, advance)
                                    }
                                    (advance as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps the helper's own exception in
                                    // InvocationTargetException; rethrowing the cause lets callers
                                    // see the original exception type.
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                throw NullPointerException()
                            }
                            // Narrowing keeps the low 16 bits: a value of 0x10041 becomes the int
                            // 65601 and then the char with code 0x41.
                            chars[state.index] = decoded[state.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var advance = ReflectionCache.methodCache.get(-1484494165)
                                if (advance == null) {
                                    // These arguments are computed from platform calls at the
                                    // moment of the first lookup; whichever call site fills key
                                    // -1484494165 first decides the class whose method every site
                                    // then uses.
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val owner = ReflectionCache.loadClass(
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
                                        1601 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        (android.os.Process.myPid() shr 22).toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val same = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(zero, same.toInt(), same.toInt(), nameOut)
                                    advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1484494165, advance)
                                }
                                (advance as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                    } else {
                        // With decoderFlowSeed at 1, step is 34, which is even, so this branch
                        // runs: the character is transformed and then combined with xor.
                        val step = decoderFlowSeed + 33
                        decoderFlowState = step % 128
                        if (step % 2 == 0) {
                            val position = state.index
                            val symbol = encoded[state.index]
                            val value: Long = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = state
                                args[1] = state
                                // The helper receives the character code as an Int plus the shared
                                // state twice, and it must return a boxed Long or the cast throws
                                // ClassCastException.
                                args[0] = symbol.code
                                // Key -524510709 caches the three-argument transform helper, kept
                                // apart from the two-argument index helper.
                                var transform = ReflectionCache.methodCache.get(-524510709)
                                if (transform == null) {
                                    val owner = ReflectionCache.loadClass(
                                        52 - AndroidCharacter.getMirror('0').code,
                                        1439 - View.resolveSize(0, 0),
                                        View.getDefaultSize(0, 0).toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    // Passing 0, 1, 0 gives decodeMethodName a length of 1 and a
                                    // different starting value than the 0, 0, 0 call used for the
                                    // index helper, so the two lookups resolve different names.
                                    decodeMethodName(zero, one.toInt(), (one - 1).toByte().toInt(), nameOut)
                                    transform = owner.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(-524510709, transform)
                                }
                                (transform as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // position was captured before the helper calls, so the value is
                            // stored at the index being processed even if the transform helper
                            // moves state.index.
                            decoded[position] = value xor (decoderKey xor 0x59298fe33e296edfL)
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var advance = ReflectionCache.methodCache.get(-1484494165)
                                if (advance == null) {
                                    val threadShift = (android.os.Process.myTid() shr 22) + 4
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val owner = ReflectionCache.loadClass(
                                        threadShift,
                                        1601 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                        (-1 - TextUtils.indexOf("", '0')).toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val same = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(zero, same.toInt(), same.toInt(), nameOut)
                                    advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1484494165, advance)
                                }
                                (advance as Method).invoke(null, *args)
                                // continue returns to the bounds check, which compares the
                                // advanced index with the input size.
                                continue
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        val position = state.index
                        val symbol = encoded[state.index]
                        val value: Long = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = symbol.code
                            var transform = ReflectionCache.methodCache.get(-524510709)
                            if (transform == null) {
                                val owner = ReflectionCache.loadClass(
                                    3 - TextUtils.indexOf("", '0', 0),
                                    1438 - ImageFormat.getBitsPerPixel(0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, one.toInt(), (one - 1).toByte().toInt(), nameOut)
                                transform = owner.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, transform)
                            }
                            (transform as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // This path combines with and instead of xor, so any bit cleared in the
                        // masked key is dropped from the stored value.
                        decoded[position] = value and (decoderKey and 0x59298fe33e296edfL)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var advance = ReflectionCache.methodCache.get(-1484494165)
                            if (advance == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    1600 - Color.green(0),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, same.toInt(), same.toInt(), nameOut)
                                advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, advance)
                            }
                            (advance as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
            }

            /** Rebuilds the name of a reflected decoder method from [methodNameData] into [out] at index 0. */
            private fun decodeMethodName(lengthSeed: Byte, valueSeed: Int, offsetSeed: Int, out: Array<Any?>) {
                // All three values come from small seeds: with offsetSeed 0, position starts at 3
                // and is incremented before use, so the first read would be data[4].
                var position = 3 - offsetSeed * 2
                // lengthSeed must be at most 0: a seed of 1 makes length -1, and ByteArray then
                // throws NegativeArraySizeException.
                val length = 1 - lengthSeed * 2
                var value = 102 - valueSeed * 2
                val data = methodNameData
                val result = ByteArray(length)
                var index: Int
                if (data == null) {
                    value = position + -length
                    index = 0
                } else {
                    index = 0
                }
                // Each pass stores the current value and then, if more bytes remain, subtracts the
                // next data byte; for example, a value of 10 followed by data byte 3 gives 7 as
                // the next byte.
                while (true) {
                    val next = index + 1
                    // toByte keeps the low 8 bits, so values outside -128..127 wrap, and the 0xFF
                    // mask below turns them back into codes 0..255.
                    result[index] = value.toByte()
                    position++
                    if (next == length) {
                        // Each byte becomes one char with a zero high byte
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    // data[position] is a signed byte, so a negative entry raises the next value
                    // instead of lowering it.
                    value += -data[position]
                    index = next
                }
            }
        }
    }
}
