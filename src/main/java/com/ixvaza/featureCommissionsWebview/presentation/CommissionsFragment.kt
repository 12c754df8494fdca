/*
 * Shows a commissions web page in a WebView and connects it to a view model. When the view is
 * created, the fragment applies window insets and the status bar colour, configures the WebView,
 * and then observes the view model. A loading flag toggles the host activity's popup, an Other
 * error opens a warning dialog, a back signal calls the activity's onBackPressed, and each emitted
 * URL is loaded into the WebView. Some strings, such as the analytics screen names and the text
 * encoding, are built at run time by companion helpers. These helpers call methods that are
 * resolved reflectively through RuntimeClassLoader and cached by integer key; their loops never
 * step the shared state index themselves.
 */
package com.ixvaza.featureCommissionsWebview.presentation

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureCommissionsWebview.R
import com.ixvaza.featureCommissionsWebview.databinding.FragmentComissionsBinding
import com.ixvaza.featureCommissionsWebview.presentation.model.CommissionsUIError
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.viewutils.extensions.setStatusBarColor
import java.lang.reflect.Method
import kotlin.math.sign
import common.PairDecoderState
import o.RuntimeClassLoader
import support.XorDecoderState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be hosted by CommissionsActivity, because the observers cast activity to it, and any other
 * host throws ClassCastException.
 */
class CommissionsFragment : Fragment() {

    /**
     * Only valid after onCreateView has run, so setupView and the observers must not be called
     * earlier.
     */
    private lateinit var binding: FragmentComissionsBinding

    /**
     * Koin resolves this lazily on first access, which here is inside observeViewModel.
     */
    private val viewModel: CommissionsViewModel by viewModel()

    /**
     * Injected lazily by Koin and first read in onResume.
     */
    private val analyticsLogger: AnalyticsLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentComissionsBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle lets layout expressions observe LiveData and stop when the
        // view is destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another screen view; both names
        // are interned, so repeated calls share one string instance.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodeXor(View.MeasureSpec.makeMeasureSpec(0, 0) + 42787, charArrayOf()).intern(),
                decodePairs(18 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
            )
        )
    }

    private fun setupView() {
        // Asks for insets to be dispatched again so the padding update below sees current system
        // bar sizes.
        ViewCompat.requestApplyInsets(binding.root)

        requireActivity().setStatusBarColor()
        binding.updateRootTopAndBottomPaddingAccordingInsets()

        configureWebView()
    }

    private fun observeViewModel() {
        // All four observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed and not duplicated when it is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as CommissionsActivity).showLoadingPopUp()
            } else {
                (activity as CommissionsActivity).hideLoadingPopUp()
            }
        }

        viewModel.getError().observe(viewLifecycleOwner) { errorEvent ->
            val error = errorEvent.value
            // Only the Other error case opens a dialog; other error types are ignored here, and a
            // null description shows empty text.
            if (error is CommissionsUIError.Other) {
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(getString(R.string.generic_dialog_error_title))
                    .setContentText(error.description.orEmpty())
                    .addButton(
                        R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS
                    ) {
                        // Passes the same event back so the view model can tell which error the
                        // user dismissed.
                        viewModel.onErrorNotResolved(errorEvent)
                    }.build(requireContext()).show()
            }
        }

        // The emitted value is ignored; any emission triggers back navigation through the
        // activity.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as CommissionsActivity).onBackPressed()
        }

        // Each new value reloads the WebView, so repeated emissions of the same commission load
        // its URL again.
        viewModel.webViewURL.observe(viewLifecycleOwner) { commission ->
            binding.commissionsWebView.loadUrl(commission.url)
        }
    }

    private fun configureWebView() {
        val view = binding.commissionsWebView
        // JavaScript, DOM storage and content access are turned on because the loaded page relies
        // on script and web storage.
        view.settings.javaScriptEnabled = true
        view.settings.builtInZoomControls = true
        view.settings.useWideViewPort = true
        view.settings.loadWithOverviewMode = true
        view.settings.domStorageEnabled = true
        view.settings.allowContentAccess = true
        // The encoding name is decoded at call time rather than written as a literal.
        view.settings.defaultTextEncodingName =
            decodePairs(ViewConfiguration.getGlobalActionKeyTimeout().sign + 4, charArrayOf()).intern()
        view.settings.loadsImagesAutomatically = true
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        // Built-in zoom is on while on-screen controls are hidden and zoom support is turned off
        // by the last call, which is applied after the others.
        view.settings.displayZoomControls = false
        view.settings.setSupportZoom(false)
    }

    companion object {
        /**
         * Never used directly; it is combined with a second 64-bit constant before each xor in
         * decodeXor.
         */
        private const val XOR_KEY = -2157184394892522767L
        /**
         * PAIR_KEY_A and PAIR_KEY_C are each xored with a 64-bit constant and cut to a char before
         * use, while PAIR_KEY_B and PAIR_KEY_D are passed as plain char codes.
         */
        private const val PAIR_KEY_A = '\u4100'
        private const val PAIR_KEY_B = '\u953e'
        private const val PAIR_KEY_C = '\uf202'
        private const val PAIR_KEY_D = '\u6445'

        // Table from which the names of the runtime decoding methods are built.
        private val nameTable = byteArrayOf()

        // Decodes a string by xor-ing values produced by a class loaded at runtime.
        private fun decodeXor(seed: Int, encoded: CharArray): String {
            // A fresh state per call keeps concurrent decodes from sharing index or seed.
            val state = XorDecoderState()
            state.seed = seed
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // The loop ends only because the reflective call after each value moves state.index
            // forward.
            while (state.index < encoded.size) {
                val position = state.index
                val current = encoded[state.index]
                val decodedValue = try {
                    // Looked up by integer key, so the class is loaded and the method resolved
                    // only on the first miss; later calls reuse the cached Method.
                    var method = RuntimeClassLoader.methodCache.get(-524510709)
                    if (method == null) {
                        val type = RuntimeClassLoader.loadClass(
                            4 - Color.alpha(0),
                            1439 - (Process.getThreadPriority(0) + 20 shr 6),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first = nameTable[0]
                        val start = (first - 1).toByte()
                        method = type.getMethod(
                            decodeName(start.toInt(), (start.toInt() or 0xb).toByte(), (first - 1).toByte().toShort()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        // The same key is shared by every call site that resolves this method, so
                        // whichever site runs first fills the cache for the rest.
                        RuntimeClassLoader.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown errors in InvocationTargetException, so the cause
                    // is rethrown to surface the real error.
                    throw e.cause ?: e
                }
                // The returned Long is unmasked with the combined key, and only its low 16 bits
                // become a char in the second pass.
                values[position] = decodedValue xor (XOR_KEY xor 0x59298fe33e296edfL)
                // Advances the shared state so the next iteration reads the next position; without
                // it the loop would never finish.
                try {
                    var method = RuntimeClassLoader.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = RuntimeClassLoader.loadClass(
                            4 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1600,
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val first = nameTable[0]
                        val start = (first - 1).toByte()
                        method = type.getMethod(
                            decodeName(start.toInt(), (start.toInt() or 9).toByte(), (first - 1).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        RuntimeClassLoader.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass is separate from the first, so every value is computed before any
            // char is built.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // toInt then toChar keeps only the low 16 bits; for example, a value of 0x10041
                // becomes char 0x41.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = RuntimeClassLoader.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = RuntimeClassLoader.loadClass(
                            4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            1600 - TextUtils.indexOf("", "", 0, 0),
                            Color.green(0).toChar()
                        ) as Class<*>
                        val first = nameTable[0]
                        val start = (first - 1).toByte()
                        method = type.getMethod(
                            decodeName(start.toInt(), (start.toInt() or 9).toByte(), (first - 1).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        RuntimeClassLoader.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input array skips both loops and gives a zero-length string.
            return String(chars)
        }

        // Decodes a string two chars at a time in 16 rounds, each step done by a class loaded at runtime.
        private fun decodePairs(length: Int, encoded: CharArray): String {
            // The state index is the offset of the current pair, so the input length must be even,
            // or reading index + 1 goes out of bounds.
            val state = PairDecoderState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // Starts at 58224 and drops by 40503 each round as an Int; after one round it is
                // 17721, and after two it is -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first char with the round sum and a key-derived char; both shift
                    // terms come from the first char, not the second.
                    val mixedFirst = (first.code + sum) xor
                        ((first.code shl 4) + (PAIR_KEY_A.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val keyB = PAIR_KEY_B
                    val newSecond = try {
                        var method = RuntimeClassLoader.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = RuntimeClassLoader.loadClass(
                                Process.getGidForName("") + 14,
                                1501 - View.combineMeasuredStates(0, 0),
                                ExpandableListView.getPackedPositionType(0L).toChar()
                            ) as Class<*>
                            val start = (nameTable[0] - 1).toByte()
                            val offset = start
                            method = type.getMethod(
                                decodeName(start.toInt(), offset, offset.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second char is replaced before the first is mixed, so the first half of
                    // the round uses the new second char.
                    pair[1] = newSecond
                    val currentFirst = pair[0]
                    val mixedSecond = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (PAIR_KEY_C.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val keyD = PAIR_KEY_D
                    val newFirst = try {
                        // Reuses the key from the first half of the round, so after the first
                        // round both halves call the cached method.
                        var method = RuntimeClassLoader.methodCache.get(-1727891620)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = RuntimeClassLoader.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 13,
                                1500 - MotionEvent.axisFromString(""),
                                (-1 - packedPositionForChild.sign).toChar()
                            ) as Class<*>
                            val start = (nameTable[0] - 1).toByte()
                            val offset = start
                            method = type.getMethod(
                                decodeName(start.toInt(), offset, offset.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentFirst.code, mixedSecond, shiftedSecond, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both chars are updated in order each round; swapping the two halves would
                    // change the output.
                    pair[0] = newFirst
                    sum -= 40503
                    round++
                }
                // The decoded pair goes back to the same offset it was read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                // Moves state.index on to the next pair, which is the only way the outer loop
                // advances.
                try {
                    var method = RuntimeClassLoader.methodCache.get(632818852)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = RuntimeClassLoader.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 57,
                            1543 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        val table = nameTable
                        val start = (table[0] - 1).toByte()
                        val offset = table.size.toByte()
                        method = type.getMethod(
                            decodeName(start.toInt(), offset, (offset - 4).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        RuntimeClassLoader.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed the input size.
            return String(decoded, 0, length)
        }

        // Builds a method name from running sums over the name table.
        private fun decodeName(start: Int, offset: Byte, count: Short): String {
            // Entries are read starting at start * 2 + 4; for example, a start of 3 begins at
            // index 10.
            var index = start * 2 + 4
            val table = nameTable
            val doubled = count * 2
            var value = 111 - offset
            // The size is 1 - 2 * count, so count must be zero or negative; a count of -3 gives 7
            // bytes, and a positive count gives a negative size that throws.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            bytes[position] = value.toByte()
            // Stops when position reaches -2 * count; each step adds the next table byte to a
            // running Int and stores its low byte.
            while (position != last) {
                val next = table[index]
                position++
                value += next
                index++
                bytes[position] = value.toByte()
            }
            // Each byte is masked to 0..255, so bytes map one to one to Latin-1 range chars
            // without sign extension.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
