/*
 * Shows a screen where the user draws a signature for a payment amount, binding a data-bound
 * layout to a SignatureViewModel built from the hosting activity's intent. onCreateView inflates
 * the binding, and onViewCreated installs listeners and then observers. The view model's
 * navigateToSuccess, loading and error streams drive finishing the activity, an overlay spinner
 * and a warning dialog. The companion object turns stored char and byte tables into strings at
 * runtime, including the intent extra key and a prefix for negative amounts. It does so by calling
 * static methods that it finds by reflection on classes from DecoderClassLoader and caches under
 * integer keys.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ixvaza.payments.additionaldata.signatureImplementation.R
import com.ixvaza.payments.additionaldata.signatureImplementation.databinding.SignatureFragmentBinding
import com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import java.lang.reflect.Method
import support.CharDecodeState
import o.MoneyFormatter as CurrencyFormatter
import o.DecoderClassLoader
import common.ErrorModel
import support.LongDecodeState
import support.PairDecodeState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Keeps only the binding and the loading view as view state, both assigned in view callbacks; the
 * view model and formatter come from Koin.
 */
class SignatureFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: SignatureFragmentBinding
    /**
     * Created in setupListeners, which onViewCreated runs before observeViewModel, so the loading
     * observer never reads it uninitialised.
     */
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Created lazily on first access; its Koin parameter comes from getRequiredData, which throws
     * when the activity, its intent or the required extra is missing.
     */
    private val viewModel: SignatureViewModel by viewModel {
        parametersOf(getRequiredData(activity?.intent))
    }
    /**
     * Used only by updateAmount to render the amount with its currency.
     */
    private val currencyFormatter: CurrencyFormatter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's lifecycle owner is the view lifecycle, so LiveData-backed bindings in the
        // layout stop updating once the view is destroyed.
        binding = SignatureFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SignatureFragment.viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the background logs it again.
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go first because setupListeners creates loadingView, which the loading
        // observer registered next depends on.
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        val clRoot = binding.clRoot
        // The overlay spinner is inflated from dialog_loading and laid over the root layout.
        loadingView = OverlayLoadingViewHelper(
            clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )

        binding.clearSignatureImageView.setOnClickListener { clearSignature() }

        activity?.let {
            it.setStatusBarColor()
            // This empty callback consumes every back press while the view exists, so the screen
            // can be left only through navigateToSuccess or the activity itself.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // DISABLE BACK PRESS
            }
        }

        // This fragment sets the amount text only here, once per view creation.
        updateAmount()
    }

    private fun clearSignature() {
        binding.signatureView.clear()
    }

    private fun updateAmount() {
        val amount = currencyFormatter.convertToStringWithCurrency(viewModel.amount)
        // For a negative amount, the negativeAmount string resource receives a decoded prefix
        // joined to the formatted amount; otherwise the formatted amount is shown unchanged.
        binding.amountTV.text = if (viewModel.isNegativeAmount)
            getString(
                R.string.negativeAmount,
                decodePrefix(byteArrayOf(0), intArrayOf(), false).intern() + amount
            )
        else
            amount
    }

    private fun observeViewModel() {
        // A success event finishes the hosting activity with RESULT_OK.
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) { navigateToSuccess() }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) loadingView.show() else loadingView.hide()
        }
        // Only ErrorModel.Generic values produce a dialog, and other error kinds are ignored here.
        // When the error's name and tag are non-null, they replace the default title and message.
        // Dismissing the dialog reports the same error back through onErrorNotResolved.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val errorData = error.value
            if (errorData is ErrorModel.Generic) {
                GenericAlertDialog
                    .Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(error.name ?: getString(R.string.generic_dialog_error_title))
                    .setContentText(error.tag ?: getString(R.string.signature_send_error))
                    .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS) { viewModel.onErrorNotResolved(error) }
                    .build(requireContext()).show()
            }
        }
    }

    private fun navigateToSuccess() {
        activity?.let {
            // The result is set before finish so that the calling activity receives RESULT_OK, and
            // the slide transition is applied before the activity closes.
            it.setResult(Activity.RESULT_OK)
            TransitionHelper.slideOverOutLeftTransition(it)
            it.finish()
        }
    }

    /**
     * These tables and seeds feed the decode helpers below, whose results are interned so that
     * equal decoded strings share one instance.
     */
    companion object {
        private val constantChars = charArrayOf()
        /**
         * Passed unchanged to the per-character step of decodeConstant for every position.
         */
        private const val CONSTANT_SEED = 5005072108593625518L
        private val prefixChars = charArrayOf('\u08ce')
        private val METHOD_NAME_DATA = byteArrayOf()
        private val PAIR_METHOD_NAME_DATA = byteArrayOf()
        private val requiredDataKeyTable = charArrayOf()
        /**
         * Passed through pairTableChar to yield the row width of the table that
         * decodeRequiredDataKey indexes.
         */
        private const val requiredDataKeyWidth = '\u50bb'

        /**
         * Computed when the companion object is first initialised, so any failure in the decode
         * helpers surfaces at that point rather than at a later use.
         */
        @JvmField
        val SIGNATURE_REQUIRED_DATA: String = decodeConstant(
            ViewConfiguration.getScrollBarSize() shr 8,
            13 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (TextUtils.lastIndexOf("", '0') + 1).toChar()
        ).intern()

        /**
         * Reads the serializable extra stored under a decoded key. A null intent or a missing
         * extra fails the non-null assertion, and an extra of another type fails the cast, so this
         * never returns null.
         */
        fun getRequiredData(data: Intent?): SignatureRequiredData =
            (data?.getSerializableExtra(
                decodeRequiredDataKey(
                    charArrayOf(),
                    (18 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    KeyEvent.getDeadChar(0, 0) + 13
                ).intern()
            ) as SignatureRequiredData?)!!

        // Calls a cached static method of a runtime-loaded class, rethrowing the underlying cause on failure.
        private fun invokeDecoder(cacheKey: Int, args: Array<out Any?>, lookup: () -> Method): Any? =
            try {
                // The lookup lambda runs only when the cache returns null for this key; the method
                // it finds is then stored under the same key.
                var method: Any? = DecoderClassLoader.methodCache.get(cacheKey)
                if (method == null) {
                    method = lookup()
                    DecoderClassLoader.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so throwing the cause surfaces the decoder's own
                // exception; a throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Loads a class from three derived values and returns its public method with the given
         * name and parameter types; getMethod throws NoSuchMethodException when nothing matches.
         */
        private fun findMethod(
            first: Int,
            second: Int,
            third: Char,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method =
            (DecoderClassLoader.loadClass(first, second, third) as Class<*>).getMethod(name, *parameterTypes)

        // Builds a string from bytes taken as the low byte of each char.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds count*2+1 bytes, starting from 121 minus base, and adds the next METHOD_NAME_DATA
         * entry to a running value at each step, reading from index 4 - offset*4. With count 0,
         * last is 0, so the loop stores only the first byte and returns a one-char string without
         * reading the table.
         */
        private fun methodName(offset: Int, count: Int, base: Int): String {
            val last = count * 2
            var index = 4 - offset * 4
            var value = 121 - base
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps the low 8 bits, so the running sum wraps modulo 256.
                bytes[position] = value.toByte()
                if (position == last) {
                    return latin1String(bytes)
                }
                val step = METHOD_NAME_DATA[index]
                position++
                value += step
                index++
            }
        }

        /**
         * Uses the same running-sum scheme with count*4+1 bytes, a start value of 6*base+103 and
         * table index 4 - offset*2. Count 0 yields one char without reading PAIR_METHOD_NAME_DATA.
         */
        private fun pairMethodName(offset: Int, count: Int, base: Int): String {
            val size = count * 4 + 1
            var index = 4 - offset * 2
            var value = base * 6 + 103
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return latin1String(bytes)
                }
                val step = PAIR_METHOD_NAME_DATA[index]
                index++
                position = next
                value += step
            }
        }

        /**
         * Passes the state object as both arguments to a cached reflective method. The loops in
         * decodeConstant never change state.index themselves, so they end only if this call moves
         * it forward.
         */
        private fun advanceConstantState(state: LongDecodeState) {
            invokeDecoder(-688781509, arrayOf(state, state)) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                findMethod(
                    Color.alpha(0) + 17,
                    934 - packedPositionForChild.compareTo(0L),
                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                    methodName(0, 0, 0x37),
                    Any::class.java, Any::class.java
                )
            }
        }

        // Decodes an obfuscated string constant.
        private fun decodeConstant(offset: Int, length: Int, seed: Char): String {
            val state = LongDecodeState()
            val values = LongArray(length)
            state.index = 0
            // The first pass turns each table char into a long through two reflective calls; the
            // second pass below converts those longs into chars.
            while (state.index < length) {
                val position = state.index
                // Offset plus index selects this string's slice of constantChars, so offset +
                // length must not exceed the table size.
                val encoded = constantChars[offset + state.index]
                val mixed = invokeDecoder(-1345157123, arrayOf(encoded.code)) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    findMethod(
                        54 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1047 - Color.green(0),
                        (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                        methodName(0, 0, 0x36),
                        Int::class.java
                    )
                } as Long
                // The result of the first call is passed together with the current position,
                // CONSTANT_SEED and the caller's seed char.
                values[position] = invokeDecoder(
                    755399885,
                    arrayOf(mixed, state.index.toLong(), CONSTANT_SEED, seed.code)
                ) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    findMethod(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                        1620 - View.resolveSize(0, 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        methodName(0, 0, 0x35),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                } as Long
                advanceConstantState(state)
            }
            val chars = CharArray(length)
            // The index is reset because the first loop left it at length or beyond.
            state.index = 0
            while (state.index < length) {
                // Converting through toInt and then toChar keeps only the low 16 bits of each
                // long.
                chars[state.index] = values[state.index].toInt().toChar()
                advanceConstantState(state)
            }
            return String(chars)
        }

        // Decodes an obfuscated string using a char mask and a layout of offset, length, shift and rotation.
        private fun decodePrefix(mask: ByteArray?, layout: IntArray, reverse: Boolean): String {
            val state = CharDecodeState()
            // The layout array must hold at least four entries, in this order: offset, length,
            // shift and rotation.
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            // Every prefixChars entry is mapped through a reflective call before the slice
            // starting at offset is copied out.
            val source = CharArray(prefixChars.size) { i ->
                invokeDecoder(-647888390, arrayOf(prefixChars[i].code)) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    findMethod(
                        packedPositionForChild.compareTo(0L) + 5,
                        1434 - TextUtils.indexOf("", '0'),
                        (1 - elapsedRealtime.compareTo(0L)).toChar(),
                        methodName(0, 0, 2),
                        Int::class.java
                    )
                } as Char
            }
            var chars = CharArray(length)
            // arraycopy throws IndexOutOfBoundsException if offset plus length runs past the
            // mapped table.
            System.arraycopy(source, offset, chars, 0, length)
            // A null mask skips this stage. Otherwise each char goes to one of two methods, chosen
            // by whether its mask byte is 1, and the previously decoded char is passed along with
            // it.
            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    decoded[position] = if (mask[state.index] == 1.toByte()) {
                        invokeDecoder(-2099486902, arrayOf(current.code, previous.code)) {
                            findMethod(
                                23 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1335,
                                Color.blue(0).toChar(),
                                methodName(0, 0, 3),
                                Int::class.java, Int::class.java
                            )
                        } as Char
                    } else {
                        invokeDecoder(-195520454, arrayOf(current.code, previous.code)) {
                            findMethod(
                                3 - TextUtils.lastIndexOf("", '0', 0, 0),
                                1472 - Process.getGidForName(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                methodName(0, 0, 0),
                                Int::class.java, Int::class.java
                            )
                        } as Char
                    }
                    // previous takes the decoded output rather than the input char, so each
                    // position depends on every earlier output.
                    previous = decoded[state.index]
                    // The loop never changes state.index itself, so this call is what must advance
                    // it, as in advanceConstantState.
                    invokeDecoder(470937585, arrayOf(state, state)) {
                        findMethod(
                            TextUtils.indexOf("", "", 0, 0) + 4,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1489,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            methodName(0, 0, 1),
                            Any::class.java, Any::class.java
                        )
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab, because
            // the first two chars move to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal runs after rotation; since the two operations do not commute, swapping
            // these stages changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }
            // Each char is lowered by layout[2], which is the same value as shift; subtracting an
            // Int from a Char wraps within 16 bits.
            if (shift > 0) {
                for (i in 0 until length) {
                    chars[i] = chars[i] - layout[2]
                }
            }
            return String(chars)
        }

        /**
         * Maps one stored char through a cached reflective method; decodeRequiredDataKey applies
         * it to every table entry and to the width.
         */
        private fun pairTableChar(value: Char): Char =
            invokeDecoder(-575367556, arrayOf(value.code)) {
                findMethod(
                    18 - KeyEvent.getDeadChar(0, 0),
                    1285 - (ViewConfiguration.getTapTimeout() shr 16),
                    (Color.red(0) + 7695).toChar(),
                    pairMethodName(0, 0, 0),
                    Int::class.java
                )
            } as Char

        // Decodes an obfuscated string that was encoded in char pairs against a table.
        private fun decodeRequiredDataKey(encoded: CharArray, shift: Byte, length: Int): String {
            // Encoded chars are decoded in pairs against a table read row by row, width columns
            // per row, and every result is then XORed with a fixed mask.
            val state = PairDecodeState()
            val table = CharArray(requiredDataKeyTable.size) { i -> pairTableChar(requiredDataKeyTable[i]) }
            val width = pairTableChar(requiredDataKeyWidth)
            val chars = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char has no partner and is only shifted. With length 5,
            // pairedLength is 4 and chars[4] becomes encoded[4] minus shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                chars[pairedLength] = encoded[pairedLength] - shift.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // A pair of equal chars skips the table, and both chars are simply shifted
                    // down by shift.
                    if (state.firstChar == state.secondChar) {
                        chars[state.index] = state.firstChar - shift.toInt()
                        chars[state.index + 1] = state.secondChar - shift.toInt()
                    } else {
                        // The branches below read firstRow, secondRow and the column fields from
                        // state, and this method never sets them itself. This call receives the
                        // state object and width repeatedly, and it returns a column to compare.
                        val column = invokeDecoder(
                            33825412,
                            arrayOf(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                        ) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            findMethod(
                                4 - (KeyEvent.getMaxKeyCode() shr 16),
                                View.resolveSizeAndState(0, 0, 0) + 1612,
                                (65420 - zoomControlsTimeout.compareTo(0L)).toChar(),
                                pairMethodName(0, 0, 1),
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        } as Int
                        // When the returned column equals secondColumn, a second reflective call
                        // supplies the first position, and the second position is row-major. For
                        // example, with width 5, secondRow 2 and secondColumn 3, the second char
                        // is table[13].
                        if (column == state.secondColumn) {
                            val firstPosition = invokeDecoder(
                                1801869758,
                                arrayOf(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                            ) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 16
                                val second = 38 - View.resolveSizeAndState(0, 0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                findMethod(
                                    first,
                                    second,
                                    (12036 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                                    "",
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            } as Int
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            chars[state.index] = table[firstPosition]
                            chars[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // When both chars are in the same row, each column steps one to the
                            // left with wrap-around. Adding width-1 before the modulo keeps the
                            // result non-negative, so column 0 with width 5 becomes column 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            chars[state.index] = table[firstPosition]
                            chars[state.index + 1] = table[secondPosition]
                        } else {
                            // When rows and columns both differ, each char keeps its own row and
                            // takes the other char's column. With width 5, rows 1 and 3 and
                            // columns 0 and 2, the pair becomes table[7] and table[15].
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            chars[state.index] = table[firstPosition]
                            chars[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Stepping by two relies on pairedLength being even, which keeps index+1
                    // inside the array.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The XOR with 0x359a is applied to every char, including shifted pairs and an odd
                // trailing char, after all pair decoding is done.
                chars[i] = (chars[i].code xor 0x359a).toChar()
            }
            return String(chars)
        }
    }
}
