/*
 * Shows the lendings screen in a web view: it logs a screen-view event, binds a data-bound layout
 * to LendingsViewModel and keeps the activity in portrait only while resumed. The view model's
 * loading, navigateBack and error LiveData drive an overlay spinner, back navigation through the
 * host activity, and either an alert dialog or a terms-and-conditions activity. That activity is
 * started with request code 1, and its outcome goes back to the view model through
 * onActivityResult. The host can ask the fragment to move the web view back through the
 * WebViewBackHandler methods. Private companion helpers rebuild the screen-view strings at run
 * time from constant tables, using helper methods found by reflection and cached in
 * ReflectionCache.methods.
 */
package com.ixvaza.selfManagment.ui.lendings.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.selfManagment.R
import com.ixvaza.selfManagment.databinding.LendingsFragmentBinding
import com.ixvaza.selfManagment.ui.lendings.model.LendingsUiError
import com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.showWarningAlertDialog
import java.lang.reflect.Method
import o.SchedulerConfigFlag as BackNavigationHandler
import support.BlockCipherState
import support.CharCursor
import support.ReflectionCache
import o.WebViewController as WebViewBackHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LendingsFragment : Fragment(), WebViewBackHandler {

    /**
     * Assigned in onCreateView; every later member that touches the binding, including the
     * web-view back methods, must run only after the view exists or it throws.
     */
    private lateinit var binding: LendingsFragmentBinding

    /**
     * Supplied by Koin and scoped to this fragment; the same instance is also handed to the layout
     * as its viewmodel variable.
     */
    private val mViewModel: LendingsViewModel by viewModel()

    private val navigation: TermsAndConditionNavigation by inject()

    private val analyticsLogger: AnalyticsLogger by inject()

    /**
     * Assigned in setupViews, which runs before observeViewModel so the loading observer never
     * finds it uninitialized.
     */
    private lateinit var mLoadingView: LoadingViewInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The event's two strings are rebuilt by the companion decoders each time the view is
        // created, and interning lets repeated creations share one instance per value.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decryptChars(
                    Color.blue(0),
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 7,
                    (TextUtils.getCapsMode("", 0, 0) + 42927).toChar()
                ).intern(),
                decryptBlocks(15 - TextUtils.indexOf("", '0', 0, 0), intArrayOf()).intern()
            )
        )
        binding = LendingsFragmentBinding.inflate(inflater, container, false).apply {
            // Using the view lifecycle rather than the fragment's stops layout bindings from
            // updating a destroyed view while the fragment itself is kept.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = mViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: an observer can fire at once with the current LiveData value, and the
        // loading observer needs mLoadingView from setupViews.
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced only while resumed; onPause sets full-sensor orientation rather than
        // restoring whatever the activity had before.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    private fun setupViews() {
        // The overlay is attached to binding.clRoot, so it covers only this fragment's layout.
        mLoadingView = OverlayLoadingViewHelper(binding.clRoot, R.layout.dialog_loading, LayoutInflater.from(requireContext()))

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.menu_lendings_webview)
    }

    private fun observeViewModel() {
        // A true value shows the overlay and false hides it, so the view model alone decides when
        // loading ends.
        mViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                mLoadingView.show()
            } else {
                mLoadingView.hide()
            }
        }

        mViewModel.navigateBack.observe(viewLifecycleOwner) {
            // The safe cast makes the event a no-op when the host activity is not a
            // BackNavigationHandler; otherwise its CipherOutputStream method is called.
            val activity = requireActivity() as? BackNavigationHandler
            activity?.CipherOutputStream()
        }

        // A null event value does nothing; only the Other branch calls onErrorResolved, and only
        // when the dialog's callback runs, while a terms error is settled later in
        // onReturnedFromTermsAndCondition.
        mViewModel.error.observe(viewLifecycleOwner) { event ->
            when (val error = event.value) {
                is LendingsUiError.TermsAndConditionRequired -> {
                    requestToAcceptTermsAndCondition(error.termsID)
                }
                is LendingsUiError.Other -> {
                    // The event's name is the dialog text when present, otherwise the generic
                    // error string; the tag is passed through unchanged.
                    showWarningAlertDialog(
                        event.name ?: getString(R.string.error_inesperado),
                        event.tag
                    ) {
                        mViewModel.onErrorResolved(event)
                    }
                }
                null -> {}
            }
        }
    }

    /**
     * Reports the WebView's own history state so the host can decide whether a back press belongs
     * to the page or the activity.
     */
    override fun canGoBackWebView() = binding.webview.canGoBack()

    override fun goBackWebView() {
        // The guard makes this a no-op when the page has no history.
        if (binding.webview.canGoBack()) binding.webview.goBack()
    }

    private fun requestToAcceptTermsAndCondition(termsAndConditionID: Int) {
        val intent = navigation.getTermsAndConditionIntent(TermsAndConditionType.Feature(termsAndConditionID))
        // Request code 1 must match the branch in onActivityResult or the result would never reach
        // the view model.
        startActivityForResult(intent.build(requireContext()), 1)
        // The transition is applied after starting the activity so it animates that launch.
        TransitionHelper.inToUpTransition(requireActivity())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // Any result other than RESULT_OK, cancel included, reports false to the view
                // model.
                mViewModel.onReturnedFromTermsAndCondition(resultCode == Activity.RESULT_OK)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Source characters read by decryptChars from the given offset onward.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the mixing method for every character decryptChars decodes.
         */
        private const val CHAR_KEY = -6581103190329804437L
        /**
         * Key table for decryptBlocks; it yields the round keys for all 16 rounds plus the two
         * final keys at indices 16 and 17.
         */
        private val blockKeys = intArrayOf()
        /**
         * Running-difference table that decodeName reads from index 4 - start * 4 onward.
         */
        private val nameBytes = byteArrayOf()

        fun newInstance() = LendingsFragment()

        // Decodes an obfuscated string literal from the character table.
        private fun decryptChars(offset: Int, length: Int, key: Char): String {
            // Works in two passes: the first turns each source character into a long through an
            // unmask method and a mix method, and the second narrows those longs to characters.
            val cursor = CharCursor()
            val decoded = LongArray(length)
            try {
                cursor.index = 0
                // The loop ends only because the reflective advance method changes cursor.index;
                // nothing else in the loop body changes it.
                while (cursor.index < length) {
                    // The index is captured before the reflective calls so the result lands in the
                    // slot for this character even if the cursor moves.
                    val position = cursor.index
                    val encoded = encodedChars[offset + cursor.index]
                    // Each helper is resolved once under a fixed cache key, using
                    // ReflectionCache.loadClass and a name from decodeName; later characters and
                    // later calls reuse the cached Method.
                    var unmaskMethod = ReflectionCache.methods.get(-1345157123)
                    if (unmaskMethod == null) {
                        val type = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0) + 54,
                            1047 - KeyEvent.getDeadChar(0, 0),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        unmaskMethod = type.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, unmaskMethod)
                    }
                    val unmasked = (unmaskMethod as Method).invoke(null, encoded.code) as Long
                    var mixMethod = ReflectionCache.methods.get(755399885)
                    if (mixMethod == null) {
                        val type = ReflectionCache.loadClass(
                            3 - ImageFormat.getBitsPerPixel(0),
                            Color.red(0) + 1620,
                            AudioTrack.getMinVolume().compareTo(0.0f).toChar()
                        ) as Class<*>
                        mixMethod = type.getMethod(
                            decodeName(0, 2, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, mixMethod)
                    }
                    // The mix step combines the unmasked value with the character's position,
                    // CHAR_KEY and the caller's key, so equal source characters at different
                    // positions can decode differently.
                    decoded[position] = (mixMethod as Method).invoke(
                        null, unmasked, cursor.index.toLong(), CHAR_KEY, key.code
                    ) as Long
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 17,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 936,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                        ) as Class<*>
                        advanceMethod = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // toInt().toChar() keeps only the low 16 bits of each mixed long.
                    chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 935,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        advanceMethod = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps failures, so the underlying cause is rethrown when there is
                // one and the original error otherwise.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string literal block by block.
        private fun decryptBlocks(length: Int, encoded: IntArray): String {
            // Decodes with a 16-round Feistel structure: each pair of ints holds a 64-bit block as
            // four 16-bit characters, and each int yields two output characters.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            try {
                var keys = blockKeys
                val unmaskedKeys = IntArray(keys.size)
                // Every key passes through the same reflective unmask method before use.
                for (index in keys.indices) {
                    var unmaskKeyMethod = ReflectionCache.methods.get(-1936319349)
                    if (unmaskKeyMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                            View.MeasureSpec.getSize(0) + 1612,
                            (65419 - Color.green(0)).toChar()
                        ) as Class<*>
                        unmaskKeyMethod = type.getMethod(decodeName(0, 0x31, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1936319349, unmaskKeyMethod)
                    }
                    unmaskedKeys[index] = (unmaskKeyMethod as Method).invoke(null, keys[index]) as Int
                }
                keys = unmaskedKeys
                val roundKeys = IntArray(keys.size)
                var sourceKeys = blockKeys
                val unmaskedSourceKeys = IntArray(sourceKeys.size)
                for (index in sourceKeys.indices) {
                    var unmaskKeyMethod = ReflectionCache.methods.get(-1936319349)
                    if (unmaskKeyMethod == null) {
                        val type = ReflectionCache.loadClass(
                            4 - TextUtils.indexOf("", ""),
                            (KeyEvent.getMaxKeyCode() shr 16) + 1612,
                            (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        unmaskKeyMethod = type.getMethod(decodeName(0, 0x31, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1936319349, unmaskKeyMethod)
                    }
                    unmaskedSourceKeys[index] = (unmaskKeyMethod as Method).invoke(null, sourceKeys[index]) as Int
                }
                sourceKeys = unmaskedSourceKeys
                // The rounds work on this copy, so reordering roundKeys never touches blockKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
                state.index = 0
                // Each block reads encoded[state.index] and encoded[state.index + 1], so an
                // odd-sized array would overrun on its last block.
                while (state.index < encoded.size) {
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    // The two high and low character halves are rejoined into the 32-bit left and
                    // right values.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // Called once before the rounds and again after the block, so each block
                    // starts from the same key order as long as the call undoes itself.
                    BlockCipherState.reverseKeys(roundKeys)
                    // In each round the left half is mixed with that round's key, run through
                    // roundFunction and combined reflectively with the state, and then the halves
                    // swap.
                    for (step in 0 until 16) {
                        state.left = state.left xor roundKeys[step]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        var roundMethod = ReflectionCache.methods.get(1613117724)
                        if (roundMethod == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                                View.resolveSize(0, 0) + 1612,
                                (65419 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            ) as Class<*>
                            roundMethod = type.getMethod(
                                decodeName(0, 0x30, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, roundMethod)
                        }
                        val next = (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = next
                    }
                    // This swap cancels the swap made by the last round before the final two keys
                    // are applied.
                    val left = state.left
                    state.left = state.right
                    state.right = left
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high halves unsigned before they are split back into
                    // characters.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.reverseKeys(roundKeys)
                    // Each block writes four characters from state.index * 2 onward, so blocks
                    // fill output without gaps when the advance method moves the index by two.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    var advanceMethod = ReflectionCache.methods.get(-1698675553)
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            905 - View.getDefaultSize(0, 0),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                        ) as Class<*>
                        advanceMethod = type.getMethod(decodeName(0, 0x33, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The caller's length cuts off trailing characters; for example, 4 ints decode to
                // 8 characters, and a length of 5 keeps the first 5.
                return String(output, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes the name of a helper method that is looked up by reflection.
        private fun decodeName(start: Int, seed: Byte, count: Short): String {
            // Each byte is the previous one minus the next table entry, starting from seed + 66;
            // for instance, seed 10 and entries 3 and -1 with count 2 would give bytes 76, 73 and
            // 74 if the table were three entries long.
            var value = seed + 66
            // count * 3 + 1 bytes are produced, so count 0 returns a single character made from
            // the seed alone.
            val last = count * 3
            var source = 4 - start * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            while (position != last) {
                value -= nameBytes[source++]
                position++
                bytes[position] = value.toByte()
            }
            // Masking with 0xFF maps each byte to a character from 0 to 255 instead of
            // sign-extending negative bytes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
