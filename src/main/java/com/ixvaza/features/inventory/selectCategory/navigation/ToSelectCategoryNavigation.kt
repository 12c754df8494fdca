/*
 * Supplies the activity-result contract that opens the category selection screen and reads the
 * chosen category back as a string. The input goes into an intent built for
 * MaterialCategorySelectionActivity, and on RESULT_OK the result is read from an extra whose key
 * is decoded at run time instead of being a literal. Decoding walks the data one character at a
 * time, mixing two key arrays through helper methods found by reflection. Each helper is looked up
 * on its first use and then reused from ReflectionCache.
 */
package com.ixvaza.features.inventory.selectCategory.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.features.inventory.selectCategory.presentation.MaterialCategorySelectionActivity
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData
import java.lang.reflect.Method
import support.DecoderState
import o.IntentResult
import support.ReflectionCache
import androidx.activity.result.contract.ActivityResultContract

private val methodNameData: ByteArray? = byteArrayOf()
private const val KEY_LONG = 8205551751029217665L
private const val KEY_INT = -1171367551
private const val KEY_CHAR = '\ud83e'
private const val KEY_MASK = 0x71dff9d7ba2e5981L

internal class ToSelectCategoryNavigation : SelectCategoryNavigation {
    /**
     * Each read of the property creates a new contract object, which holds no state of its own.
     */
    override val selectCategoryContract: ActivityResultContract<SelectCategoryRequiredData, IntentResult<String>> get() {
        return object :
            ActivityResultContract<SelectCategoryRequiredData, IntentResult<String>>() {
            override fun createIntent(
                context: Context,
                input: SelectCategoryRequiredData
            ): Intent {
                // The builder takes the input, and the context is supplied when the intent is
                // finally built.
                return MaterialCategorySelectionActivity.getIntentBuilder(input).build(context)
            }

            override fun parseResult(
                resultCode: Int,
                intent: Intent?
            ): IntentResult<String> {
                // Any result code other than RESULT_OK, including a cancel, becomes a Failure
                // built with no arguments.
                return if (resultCode == Activity.RESULT_OK) {
                    val result = intent?.getStringExtra(resultExtraKey())
                    // An OK result is expected to carry the extra: with a null intent or no extra,
                    // !! throws NullPointerException instead of returning Failure.
                    IntentResult.Success(result!!)
                } else {
                    IntentResult.Failure()
                }
            }
        }
    }
}

// Builds the extra key under which the selected category is returned
private fun resultExtraKey(): String {
    val seed = View.combineMeasuredStates(0, 0).toChar()
    val elapsed = SystemClock.elapsedRealtimeNanos()
    // Only the sign of the elapsed time is used, adding -1, 0 or 1 to the constant base; the time
    // value itself has no effect.
    val offset = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1886982923
    val out = arrayOfNulls<Any>(1)
    decodeString(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
    // intern() returns the pooled instance, so repeated calls share one String object even though
    // each call decodes again.
    return (out[0] as String).intern()
}

// Decodes an encoded string into out[0], using helper methods looked up by reflection
private fun decodeString(
    seed: Char,
    keyA: CharArray,
    keyB: CharArray,
    offset: Int,
    data: CharArray,
    out: Array<Any?>
) {
    // state holds the loop position and is handed to every reflective helper; its value field is
    // read back after the update step.
    val state = DecoderState()
    val first = CharArray(keyA.size)
    val second = CharArray(keyB.size)
    // Both keys are mixed on working copies, so the caller's arrays stay unchanged.
    System.arraycopy(keyA, 0, first, 0, keyA.size)
    System.arraycopy(keyB, 0, second, 0, keyB.size)
    first[0] = (first[0].code xor seed.code).toChar()
    second[2] = (second[2].code + offset).toChar()
    // Output has one char per data char, written at the same positions.
    val decoded = CharArray(data.size)
    state.position = 0
    while (state.position < data.size) {
        try {
            // On a cache miss the helper's class is loaded, its name decoded and the Method stored
            // under this id, so later iterations go straight to invoke.
            var readIndex = ReflectionCache.methods.get(1264827685)
            if (readIndex == null) {
                val type = ReflectionCache.loadClass(
                    14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getTapTimeout() shr 16) + 971,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 0, name)
                readIndex = type.getMethod(name[0] as String, Any::class.java)
                ReflectionCache.methods.put(1264827685, readIndex)
            }
            // Static helper (null receiver) that gives the index into second used in this step.
            val keyIndex = (readIndex as Method).invoke(null, state) as Int

            var readSwapIndex = ReflectionCache.methods.get(1116259111)
            if (readSwapIndex == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val type = ReflectionCache.loadClass(
                    39 - ExpandableListView.getPackedPositionType(0L),
                    524 - TextUtils.getCapsMode("", 0, 0),
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 1, name)
                readSwapIndex = type.getMethod(name[0] as String, Any::class.java)
                ReflectionCache.methods.put(1116259111, readSwapIndex)
            }
            // A second index, used both to read from first and as the slot overwritten at the end
            // of the step.
            val swapIndex = (readSwapIndex as Method).invoke(null, state) as Int

            // The key char cycles through the first four entries of first as the position
            // advances, for example position 5 uses first[1].
            val mixed = first[state.position % 4].code * 32718
            val current = second[keyIndex]
            var update = ReflectionCache.methods.get(-1432081152)
            if (update == null) {
                val type = ReflectionCache.loadClass(
                    23 - TextUtils.indexOf("", "", 0),
                    Color.red(0) + 307,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 2, name)
                update = type.getMethod(
                    name[0] as String,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1432081152, update)
            }
            (update as Method).invoke(null, state, mixed, current.code)

            val mixedSwap = first[swapIndex].code * 32718
            val other = second[keyIndex]
            var combine = ReflectionCache.methods.get(350408302)
            if (combine == null) {
                combine = (ReflectionCache.loadClass(
                    33 - (KeyEvent.getMaxKeyCode() shr 16),
                    131 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (Color.rgb(0, 0, 0) + 16795731).toChar()
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(350408302, combine)
            }
            // The combined char replaces second[swapIndex], so the key array changes over the loop
            // and each output char depends on earlier steps.
            val combined = (combine as Method).invoke(null, mixedSwap, other.code) as Char

            second[swapIndex] = combined
            first[swapIndex] = state.value
            val position = state.position
            val source = data[state.position]
            // The constant terms are the same on every step, so only first[swapIndex] and the data
            // char vary; the long result is cut to its low 16 bits to form the output char.
            decoded[position] = (((first[swapIndex].code xor source.code).toLong()
                    xor (KEY_LONG xor KEY_MASK)
                    xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()))
                .toInt().toChar()
            state.position++
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // String(CharArray) copies the array, so decoded is no longer needed afterwards.
    out[0] = String(decoded)
}

// Decodes the name of a reflectively called helper method into out[0]
private fun decodeMethodName(start: Short, lengthFactor: Int, seed: Short, out: Array<Any?>) {
    // The output length is 1 - 4 * lengthFactor, so a lengthFactor of 0 gives a one-byte name.
    val scaled = lengthFactor * 4
    var current = seed * 3 + 110
    var position = 3 - start * 3
    val source = methodNameData
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = -1
    // With no source data the start value is negated and offset by last before the first byte is
    // written.
    if (source == null) {
        current = -current + last
        index = -1
    }
    // Each later byte is the running value minus the next source byte; with lengthFactor 0 the
    // loop returns after the first byte and never reads source.
    while (true) {
        index++
        result[index] = current.toByte()
        position++
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as the
            // buffer has bytes.
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        current = -source!![position] + current
    }
}
