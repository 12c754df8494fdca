/*
 * Shows a screen for sending a payment receipt, bound through data binding to a Koin view model
 * that is created with the reference number from the hosting activity's intent. After the view is
 * created, the fragment observes the view model for four things: going back, service errors,
 * loading state and success, and turns each into dialogs, an overlay or finishing the activity.
 * The companion object builds strings at runtime, namely the intent extra key and the system
 * service name, by routing characters through static methods found by reflection and cached by
 * fixed integer keys. onCreateView must assign the binding before onViewCreated registers
 * observers and builds the loading overlay on top of it.
 */
package com.ixvaza.payments.receipt.send.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ixvaza.payments.receipt.send.R
import com.ixvaza.payments.receipt.send.databinding.SendReceiptFragmentBinding
import com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptError
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog.ButtonStyle
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog.ButtonsOrientation
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog.DialogType
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import support.DecoderCursor
import runtime.KeyedDecoderState
import o.Labeled
import support.ReflectiveDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.reflect.Method

class SendReceiptFragment : Fragment() {

    /**
     * The delegate is lazy, so getRefNumber runs only on first access, which is in onCreateView.
     * The activity must be attached by then; a missing intent or a missing extra passes null as
     * the parameter.
     */
    private val viewModel: SendReceiptViewModel by viewModel {
        parametersOf(getRefNumber(activity?.intent))
    }
    /**
     * This is assigned in setupLoadingView, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: LoadingViewInterface
    /**
     * This is assigned in onCreateView and read by every later callback, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: SendReceiptFragmentBinding

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val NAME_SEED = 47
        private val charTable: CharArray? = charArrayOf()

        private val KEYED_NAME_BYTES = byteArrayOf()
        private val LONG_KEY = -3314317440239156419L
        private val INT_KEY = -1171367551
        private val CHAR_KEY = '\u5981'

        @JvmField
        val KEY_REF_NUMBER: String

        /**
         * This runs once, when the companion class is initialised, and any exception thrown by
         * decodeString aborts that initialisation. Interning makes equal decoded strings share one
         * instance.
         */
        init {
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), true, byteArrayOf(), out)
            KEY_REF_NUMBER = (out[0] as String).intern()
        }

        /**
         * A null intent returns null without decoding anything. Otherwise the extra key is decoded
         * on each call, and getStringExtra returns null when that key is absent.
         */
        fun getRefNumber(intent: Intent?): String? {
            var refNumber: String? = null
            if (intent != null) {
                val friction = ViewConfiguration.getScrollFriction()
                // The seed is 1 minus the sign of the friction: a positive friction gives 0, zero
                // gives 1 and a negative one gives 2.
                val seed = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                val lanes = charArrayOf()
                val table = charArrayOf()
                // For any process id below 2^22 this shift is 0.
                val shift = android.os.Process.myPid() shr 22
                val data = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeKeyedString(seed, lanes, table, shift, data, out)
                refNumber = intent.getStringExtra((out[0] as String).intern())
            }
            return refNumber
        }

        // Decodes an obfuscated string from the character table into out[0].
        private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            // One cursor acts as the loop index for every pass below, so each pass resets position
            // to 0 before it starts.
            val cursor = DecoderCursor()
            // params is read positionally as offset, length, shift and rotation, so it needs at
            // least four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // Each table char is mapped through a one-argument static helper into a fresh array,
            // which leaves charTable itself unchanged between calls.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        // On a cache miss the class is resolved, its method name is built by
                        // decodeName, and the Method is stored under a fixed key, so later
                        // characters skip the reflective lookup.
                        var method = ReflectiveDecoder.methodCache.get(-647888390)
                        if (method == null) {
                            val type = ReflectiveDecoder.resolveClass(
                                4 - (KeyEvent.getMaxKeyCode() shr 16),
                                1435 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val first = (NAME_SEED and 1).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveDecoder.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException, and rethrowing its cause lets the caller see
                        // the original exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // This copies length chars starting at offset, and it throws if offset plus length
            // runs past the table.
            System.arraycopy(table, offset, chars, 0, length)
            // The flag at each position picks one of two two-argument helpers. Both receive the
            // current char and the previously decoded char, so every output depends on the one
            // before it and the positions must be processed in order.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    if (flags[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        decoded[index] = try {
                            var method = ReflectiveDecoder.methodCache.get(-2099486902)
                            if (method == null) {
                                val type = ReflectiveDecoder.resolveClass(
                                    24 - View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.indexOf("", "", 0) + 1335,
                                    Gravity.getAbsoluteGravity(0, 0).toChar()
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectiveDecoder.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        decoded[index] = try {
                            var method = ReflectiveDecoder.methodCache.get(-195520454)
                            if (method == null) {
                                val first = 4 - TextUtils.getCapsMode("", 0, 0)
                                val second = 1473 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectiveDecoder.resolveClass(
                                    first,
                                    second,
                                    (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val low = (-NAME_BYTES[1]).toByte()
                                val high = (low - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(low.toInt(), high.toInt(), high.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectiveDecoder.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries the decoded output forward, not the raw input char.
                    previous = decoded[cursor.position]
                    // Nothing else in this loop advances the cursor; the helper is passed the
                    // cursor twice, and the loop depends on that call moving position forward.
                    try {
                        var method = ReflectiveDecoder.methodCache.get(470937585)
                        if (method == null) {
                            val type = ReflectiveDecoder.resolveClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                ExpandableListView.getPackedPositionGroup(0L) + 1489,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            val first = (NAME_SEED and 2).toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectiveDecoder.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // This rotates left by rotation places. For example, "abcde" with rotation 2 gives
            // split 3, copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], which yields
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This is a plain reversal, so "abc" becomes "cba". It is applied after the rotation,
            // and that order changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Each char is lowered by the shift, so 'd' with shift 3 becomes 'a'. The code reads
            // params[2], which holds the same value as shift.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = (chars[cursor.position].code - params[2]).toChar()
                    cursor.position++
                }
            }
            // The result is passed back through the one-element array instead of a return value.
            out[0] = String(chars)
        }

        // Builds a reflective method name from NAME_BYTES into out[0].
        private fun decodeName(start: Int, offset: Int, size: Short, out: Array<Any?>) {
            // The first byte is start plus 118, and each later byte adds the next NAME_BYTES
            // delta, starting at index 4 - offset*3. The result holds 1 - 2*size bytes, so size 0
            // gives one byte and size -1 gives three.
            var value = start + 118
            val doubled = size * 2
            val bytes = NAME_BYTES
            var index = 4 - offset * 3
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (bytes == null) {
                value = last + value
                index++
            }
            // The loop stops once position reaches last. A one-byte result therefore returns
            // before any delta is read.
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // With ISO-8859-1, each byte maps to exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
            }
        }

        // Decodes an obfuscated string with the keyed cipher into out[0].
        private fun decodeKeyedString(
            seed: Char,
            lanes: CharArray,
            table: CharArray,
            shift: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // The state carries the running index and lastChar between the reflective helpers.
            // Both working arrays are copies, so the caller's lanes and table are never modified.
            val state = KeyedDecoderState()
            val laneCount = lanes.size
            val lane = CharArray(laneCount)
            val tableSize = table.size
            val box = CharArray(tableSize)
            System.arraycopy(lanes, 0, lane, 0, laneCount)
            System.arraycopy(table, 0, box, 0, tableSize)
            // The seed is mixed into the first lane char and the shift into box[2] before the
            // first character is processed.
            lane[0] = (lane[0].code xor seed.code).toChar()
            box[2] = (box[2].code + shift.toChar().code).toChar()
            val dataSize = data.size
            val result = CharArray(dataSize)
            state.index = 0
            while (state.index < dataSize) {
                val first: Int
                val second: Int
                // Two helpers each read the state and return an index. first selects a box char,
                // and second selects both the lane slot and the box slot that are rewritten below.
                try {
                    var method = ReflectiveDecoder.methodCache.get(1264827685)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectiveDecoder.resolveClass(
                            15 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            971 - (KeyEvent.getMaxKeyCode() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val low = 0.toByte()
                        val high = low
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedName(low.toInt(), high.toInt(), (high + 2).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectiveDecoder.methodCache.put(1264827685, method)
                    }
                    first = (method as Method).invoke(null, state) as Int
                    var nextMethod = ReflectiveDecoder.methodCache.get(1116259111)
                    if (nextMethod == null) {
                        val type = ReflectiveDecoder.resolveClass(
                            38 - ExpandableListView.getPackedPositionChild(0L),
                            524 - TextUtils.getOffsetAfter("", 0),
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val low = 0.toByte()
                        val high = low
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedName(low.toInt(), high.toInt(), (high + 1).toByte().toInt(), name)
                        nextMethod = type.getMethod(name[0] as String, Any::class.java)
                        ReflectiveDecoder.methodCache.put(1116259111, nextMethod)
                    }
                    second = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four lane chars, so lanes must hold at
                // least four.
                val mixed = lane[state.index % 4].code * 32718
                val boxChar = box[first]
                try {
                    var method = ReflectiveDecoder.methodCache.get(-1432081152)
                    if (method == null) {
                        val type = ReflectiveDecoder.resolveClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23,
                            307 - TextUtils.getCapsMode("", 0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val low = 0.toByte()
                        val high = low
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedName(low.toInt(), high.toInt(), high.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveDecoder.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, boxChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = lane[second].code * 32718
                val boxCharSecond = box[first]
                val next = try {
                    var method = ReflectiveDecoder.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectiveDecoder.resolveClass(
                            33 - TextUtils.indexOf("", "", 0, 0),
                            130 - TextUtils.indexOf("", '0', 0, 0),
                            (18515 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectiveDecoder.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedSecond, boxCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both box and lane are updated in place, so each later character is decoded
                // against state changed by all the earlier ones.
                box[second] = next
                lane[second] = state.lastChar
                val index = state.index
                val dataChar = data[state.index]
                // The output char is the updated lane char XOR the data char, XORed again with
                // fixed terms built from LONG_KEY, INT_KEY and CHAR_KEY. Only the low 16 bits are
                // kept by toInt().toChar().
                result[index] = ((lane[second].code xor dataChar.code).toLong()
                        xor (LONG_KEY xor 0x71dff9d7ba2e5981L)
                        xor (INT_KEY.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from KEYED_NAME_BYTES into out[0].
        private fun decodeKeyedName(size: Int, offset: Int, start: Int, out: Array<Any?>) {
            val bytes = KEYED_NAME_BYTES
            // The result holds 2*size + 1 bytes. The first byte is 116 - start*3, and because
            // index is incremented before each read, the first delta comes from position 4 -
            // offset*2.
            var index = 3 - offset * 2
            val last = size * 2
            var value = 116 - start * 3
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                position = -1
                value = index + value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = bytes[index] + value
            }
        }
    }

    /**
     * The view lifecycle owner lets LiveData expressions in the layout stop updating once the view
     * is destroyed. Reading viewModel here is what first creates it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SendReceiptFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * The screen is logged on every resume, including when the user comes back from another app.
     */
    override fun onResume() {
        super.onResume()
        viewModel.logScreen()
    }

    /**
     * Observers are registered before loadingView is assigned. LiveData delivers values only once
     * the view lifecycle is started, which comes after this method has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupLoadingView()
    }

    private fun setupLoadingView() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(requireContext())
        )

        // Asking for insets again lets the freshly inflated root receive window insets.
        ViewCompat.requestApplyInsets(binding.root)
        activity?.setStatusBarColor()

        // The callback is tied to the view lifecycle and is removed when the view is destroyed.
        // While it is enabled it consumes back presses, so the default back action does not run
        // and only logging happens here.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.logOnBackPressed()
        }
    }

    private fun observeViewModel() {
        // The activity finishes without setting a result, so it keeps whatever result was set
        // before, which by default is RESULT_CANCELED.
        viewModel.navigateBack.events.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // Only ServiceError opens a dialog. Any other error, or an empty value, is ignored.
        viewModel.error.state.observe(viewLifecycleOwner) { consumable ->
            consumable.value?.let { error ->
                when (error) {
                    SendReceiptError.ServiceError -> onServiceError(consumable)
                    else -> Unit
                }
            }
        }

        // The keyboard is hidden on every change, so it closes both when the overlay appears and
        // when it goes away.
        viewModel.loading.loading.observe(viewLifecycleOwner) { isLoading ->
            hideKeyboard()
            if (isLoading) loadingView.show() else loadingView.hide()
        }

        // The send is logged before finishing, and the caller receives RESULT_OK.
        viewModel.navigateToSuccess.events.observe(viewLifecycleOwner) {
            viewModel.logSendEmail()
            // The result intent has no extras, so the caller learns only that sending succeeded.
            val intent = Intent()
            activity?.run {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Both buttons hand the same wrapper back to the view model, which decides whether to retry or
     * give up.
     */
    private fun onServiceError(error: Labeled<SendReceiptError>) {
        GenericAlertDialog.Builder(DialogType.WARNING)
            .setTitle(R.string.send_receipt_error_title)
            .setContentText(R.string.send_receipt_error_message)
            .setButtonsOrientation(ButtonsOrientation.HORIZONTAL)
            .addButton(R.string.cancelar, ButtonStyle.DISMISS) {
                // Dismiss reports that the error was not resolved.
                viewModel.onErrorNotResolved(error)
            }
            .addButton(R.string.retry, ButtonStyle.NORMAL) {
                // Retry reports that the error was resolved.
                viewModel.onErrorResolved(error)
            }
            .build(requireContext())
            .show()
    }

    private fun hideKeyboard() {
        val context = requireContext()
        val out = arrayOfNulls<Any>(1)
        // The service name is decoded again on each call and not cached. The lookup result is then
        // cast to InputMethodManager.
        decodeString(intArrayOf(), true, byteArrayOf(), out)
        val inputMethodManager =
            context.getSystemService((out[0] as String).intern()) as InputMethodManager
        // The root's window token identifies which window's soft keyboard to close, and flag 0
        // requests no special behaviour.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

}
