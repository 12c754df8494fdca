/*
 * Turns a Gson JSON object into an InstallmentPlan holding an int id, a FinancingCostPlan built
 * from a nested object, and an assumed flag that defaults to false. deserialize reads the
 * top-level members and passes the nested object to createInstallment, which reads an optional
 * name and an optional financialRate. Some member keys are built at runtime by decodeString, which
 * maps char arrays through helper methods loaded by reflection and cached in ReflectionCache. Both
 * parsing methods update the companion counters branchCounter and branchState modulo 128, so each
 * call's branch choices depend on every earlier call across all instances.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.others.gson.getOptionalBoolean
import com.ixvaza.others.gson.getOptionalDouble
import com.ixvaza.others.gson.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import core.Installment as FinancingCostPlan
import o.InstallmentPlan
import support.ReflectionCache

class FinancingCostPlanDeserializer: JsonDeserializer<InstallmentPlan> {
    private object Keys {

        object Installment {
            const val NAME = "name"
            const val FINANCIAL_RATE = "financialRate"
        }
        object Attrs {
            const val ID = ""
            const val INSTALLMENT = "installment"
            const val ASSUMED = "assumed"
        }

    }

    /**
     * Traced from the initial counters (branchState 1, branchCounter 0), entryStep is 50 and
     * exitStep ends as 108 or 118 depending on whether assumed is present, all even, so the first
     * call returns the plan.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): InstallmentPlan {
        // Guard counters: an odd step makes the call fail after parsing
        val entryStep = branchState + 49
        branchCounter = entryStep % 128

        // asJsonObject is Gson's cast, so a non-object root fails here before any key is built.
        val jsonObject = json.asJsonObject
        val idKey = decodeString(
            2 - KeyEvent.keyCodeFromString(""),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 291,
            false,
            2 - TextUtils.indexOf("", "", 0),
            charArrayOf('\u0003', '\ufffe'),
        ).intern()
        // The id is read as an Int, so a non-numeric value fails inside Gson's conversion.
        val idInstallment = jsonObject.getJsonElementOrThrowException(idKey).asInt
        val installmentKey = decodeString(
            Process.getElapsedCpuTime().compareTo(0L) + 10,
            298 - SystemClock.uptimeMillis().compareTo(0L),
            false,
            2 - (ViewConfiguration.getTouchSlop() shr 8),
            charArrayOf(),
        ).intern()
        // Gson's getAsJsonObject returns null for an absent member, which createInstallment
        // accepts and turns into null fields.
        val installment = createInstallment(jsonObject.getAsJsonObject(installmentKey))

        val assumedValue = jsonObject.getOptionalBoolean("assumed")
        // A missing or null assumed value leaves the plan with false; only a present value takes
        // the counter steps inside the block.
        var assumed = false
        if (assumedValue != null) {
            val step = branchState + 63
            branchCounter = step % 128
            assumed = assumedValue
            val next = branchCounter + 55
            branchState = next % 128
        }

        // The plan is built before the guard checks, so a throw below discards a fully parsed
        // result.
        val plan = InstallmentPlan(idInstallment, installment, assumed)
        if (entryStep % 2 != 0) {
            throw NullPointerException()
        }
        val exitStep = branchState + 5
        branchCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return plan
    }


    /**
     * Reads the nested installment object into a FinancingCostPlan, tolerating null input; with
     * the initial counters, step 50 plus 63 gives 113, which is odd, so the else branch picks the
     * name key.
     */
    private fun createInstallment(context: JsonObject?): FinancingCostPlan {
        //MEJORAR SI SE USA
        var step = branchCounter
        // Stays null when context is null or the name member is absent.
        val nameInstallment: String?
        if (context != null) {
            step += 63
            branchState = step % 128
            if (step % 2 == 0) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 1)
                val nameKey = decodeString(
                    2 / packedPosition.compareTo(0L),
                    20696 - PointF.length(0.0f, 2.0f).compareTo(1.0f),
                    false,
                    3 shr View.resolveSize(0, 0),
                    charArrayOf(),
                ).intern()
                nameInstallment = context.getOptionalString(nameKey)
            } else {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameKey = decodeString(
                    3 - packedPosition.compareTo(0L),
                    293 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                    false,
                    2 - View.resolveSize(0, 0),
                    charArrayOf(),
                ).intern()
                nameInstallment = context.getOptionalString(nameKey)
            }
        } else {
            step += 43
            branchState = step % 128
            nameInstallment = null
        }
        // The rate stays null when context is null, so a missing installment object yields a plan
        // with both fields null.
        var financialRate: Double? = null
        if (context != null) {
            val rateStep = branchState + 119
            branchCounter = rateStep % 128
            // The parity of rateStep only chooses between the two getOptionalDouble overloads;
            // with the initial counters it is 232, even, so the one-argument form runs.
            financialRate = if (rateStep % 2 != 0) {
                context.getOptionalDouble("financialRate", null)
            } else {
                context.getOptionalDouble("financialRate")
            }
        }
        return FinancingCostPlan(nameInstallment, financialRate)
    }

    companion object {

        /**
         * Source bytes read by decodeName after its first output byte.
         */
        private val nameData: ByteArray = byteArrayOf()

        /**
         * Passed as the second argument to the reflectively loaded transform on every character.
         */
        private val decodeKey: Int = 1640644205

        // Counters that drive the guard branches
        private var branchCounter: Int = 0
        /**
         * Starts at 1 so that the first deserialize call computes an even entryStep of 50.
         */
        private var branchState: Int = 1

        // Decodes an obfuscated key through reflectively loaded helper methods
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            data: CharArray,
        ): String {
            // DecodeState carries the index, current char and rotation shared with the reflective
            // helpers.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length, and the code here changes the
            // index only through the invoked advance helper; data must hold at least length chars
            // or data[state.index] throws.
            while (state.index < length) {
                state.current = data[state.index]
                // Each char is shifted by offset before the transform sees it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                // The transform Method is looked up once under a fixed cache id and reused for
                // later characters and later calls.
                val decoded = try {
                    var transform: Any? = ReflectionCache.cache.get(-697320721)
                    if (transform == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            complexToFloat.compareTo(0.0f) + 4,
                            303 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val methodName = decodeName(first, second.toShort(), (second - 1).toByte())
                        transform = owner.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-697320721, transform)
                    }
                    (transform as Method).invoke(null, encoded.code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                // The transformed char replaces the shifted one in place.
                result[position] = decoded
                // Uses a second cached Method, called with the state as both arguments.
                try {
                    var advance: Any? = ReflectionCache.cache.get(-1901586004)
                    if (advance == null) {
                        val classIndex = 39 - TextUtils.getOffsetAfter("", 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            407 - minVolume.compareTo(0.0f),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = decodeName(first, second.toShort(), second)
                        advance = owner.getMethod(methodName, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1901586004, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation; for example length 4 with chars a, b, c, d and rotation 1
            // becomes b, c, d, a, since the tail from rotation moves to the front and the first
            // rotation chars move to the end.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Assumes rotation is at most length; a larger value gives a negative copy length
                // and arraycopy throws.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so both together reverse the rotated string.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance: Any? = ReflectionCache.cache.get(-1901586004)
                        if (advance == null) {
                            val classIndex = AndroidCharacter.getMirror('0').code - 9
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                classIndex,
                                minVolume.compareTo(0.0f) + 407,
                                Color.alpha(0).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = decodeName(first, second.toShort(), second)
                            advance = owner.getMethod(methodName, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(-1901586004, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result only after the loop fills every slot.
                result = reversed
            }
            return String(result)
        }

        // Builds a helper method name from nameData
        private fun decodeName(first: Byte, second: Short, third: Byte): String {
            // For the argument values used here, index starts at 4 and last is 0, since first is
            // always 0.
            var index = third * 3 + 4
            val last = first * 4
            val source = nameData
            var value = 73 - second
            // The output holds last + 1 bytes, so first equal to 0 gives exactly one byte.
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = index + -last
                index++
            }
            // When last is 0 the loop returns on its first pass with the single byte 73 - second,
            // so source is not read.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char, keeping the name the same length as
                    // the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
                index++
            }
        }
    }
}
