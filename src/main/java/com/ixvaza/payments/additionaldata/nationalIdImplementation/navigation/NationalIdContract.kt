/*
 * Starts NationalIdActivity with an Int input and returns the String extra carried by its result
 * Intent, or null when no Intent comes back. The extra's name is not written out. decode rebuilds
 * it at run time: each char is offset, passed through a two-int method found by reflection via
 * ClassResolver and cached in its methodCache, and the buffer is then rotated and optionally
 * reversed. methodName builds the names of those reflected methods from nameBytes. The companion's
 * counters are shared by every instance and are rewritten on each createIntent and parseResult
 * call.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation

import android.content.Context
import android.content.Intent
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.NationalIdActivity
import java.lang.reflect.Method
import support.ClassResolver
import support.DecoderState
import androidx.activity.result.contract.ActivityResultContract

internal class NationalIdContract : ActivityResultContract<Int, String?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // On a first call branchState is 0, so these steps leave branchCounter at 103 and then at
        // 19, which parseResult reads next.
        val entry = branchState + 103
        branchCounter = entry % 128
        val intent = NationalIdActivity.getIntentBuilder(input).build(context = context)
        val exit = branchState + 19
        branchCounter = exit % 128
        return intent
    }

    /**
     * resultCode is not read. Any returned Intent yields its extra, and getStringExtra gives null
     * when the extra is absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val stringExtra: String?
        if (intent != null) {
            // The parity of branchCounter + 27 picks which decode call produces the key. After
            // createIntent leaves branchCounter at 19, entry is 46, so the even path below runs
            // and branchState becomes 46.
            val entry = branchCounter + 27
            branchState = entry % 128
            val key: Any?
            if (entry % 2 != 0) {
                val length = 107 / ExpandableListView.getPackedPositionGroup(1L)
                val offset = 19471 - View.MeasureSpec.getMode(0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val rotation = 3 shr (if (degrees > 1.0) 1 else if (degrees == 1.0) 0 else -1)
                val result = arrayOfNulls<Any>(1)
                decode(length, offset, false, rotation, charArrayOf(), result)
                key = result[0]
            } else {
                // These arguments match the ones in resultKey, so on this path the key equals
                // resultKey().
                val length = 44 - ExpandableListView.getPackedPositionGroup(0L)
                val offset = 156 - View.MeasureSpec.getMode(0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val rotation = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37
                val result = arrayOfNulls<Any>(1)
                decode(length, offset, false, rotation, charArrayOf(), result)
                key = result[0]
            }
            // The cast requires decode to have filled result[0] with a String.
            stringExtra = intent.getStringExtra((key as String).intern())
        } else {
            stringExtra = null
        }
        // Continuing the trace, branchState 46 gives exit 151, which is odd, so the value is
        // returned. With a null intent on a first call branchState stays 0 and exit is 105, also
        // odd.
        val exit = branchState + 105
        branchCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return stringExtra
    }

    internal companion object {
        // The extra that parseResult reads the id from (a hidden string); the national id screen puts its result there.
        internal fun resultKey(): String {
            // Uses the same decode arguments as the even path of parseResult, so both sides agree
            // on the extra's name.
            val result = arrayOfNulls<Any>(1)
            decode(44 - ExpandableListView.getPackedPositionGroup(0L), 156 - View.MeasureSpec.getMode(0), false,
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }) + 37,
                charArrayOf(), result)
            return (result[0] as String).intern()
        }

        /**
         * These are the source bytes that methodName adds up into method names, indexed from
         * step*4+4 onward.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 146
        /**
         * decodeState and decodeCounter are used only on the reversing path of decode.
         */
        private var decodeState = 0
        private var decodeCounter = 1

        // Branch state; its parity keeps the throwing branches from being taken
        private var branchState = 0
        private var branchCounter = 1
        /**
         * The per-char transform method receives this as its second int for every char.
         */
        private var cipherKey = 1640644327

        // Rebuilds an encoded string, transforming each character through a method looked up by reflection
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            result: Array<Any?>
        ) {
            // state carries the loop index, the current char and later the rotation. The loop has
            // no increment of its own, so it ends only if the second reflected call advances
            // state.index. chars must hold at least length entries.
            val state = DecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each slot starts as offset plus the input char's code. For example, offset 156
                // and code 10 give 166, and the transform then replaces that value.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                val key = cipherKey
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    // The method is resolved once and cached under a fixed key, so later chars and
                    // later calls skip the reflective lookup.
                    var method: Any? = ClassResolver.methodCache.get(-697320721)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ClassResolver.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                            304 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, (second - 1).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(-697320721, method)
                    }
                    // The transform takes the char code and cipherKey, and its Char result
                    // overwrites the same slot.
                    decoded[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ClassResolver.methodCache.get(-1901586004)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ClassResolver.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 39,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 407,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, second, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation moves the first rotation chars to the end, so length 5 with rotation 2
            // turns abcde into cdeab. A rotation larger than length makes the array copies throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // reversed[i] takes decoded[length-1-i], and this loop again relies on the reflected
            // call to move state.index.
            if (reverse) {
                val entry = decodeCounter + 65
                decodeState = entry % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounter + 107
                    decodeState = step % 128
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ClassResolver.methodCache.get(-1901586004)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ClassResolver.resolveClass(
                                39 - (ViewConfiguration.getTapTimeout() shr 16),
                                455 - AndroidCharacter.getMirror('0').code,
                                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            methodName(first.toShort(), second, second, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The String reaches the caller through result[0] rather than a return value.
            result[0] = String(decoded)
        }

        // Builds the name of a reflectively looked-up method from the encoded name bytes
        private fun methodName(start: Short, base: Byte, step: Byte, result: Array<Any?>) {
            // The output has 1 - 4*start bytes. With start 0, last is 0, so the loop stores one
            // byte and returns before reading nameBytes.
            var value = 73 - base
            var position = step * 4 + 4
            val source = nameBytes
            val scaled = start * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var count = 0
            if (source == null) {
                value = last + value
                position++
            }
            // Each further byte adds the next source byte to a running value that starts at 73 -
            // base.
            while (true) {
                bytes[count] = value.toByte()
                if (count == last) {
                    // The String(bytes, hibyte) constructor maps each byte to a char whose high
                    // byte is 0.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                count++
                value += source[position]
                position++
            }
        }
    }
}
