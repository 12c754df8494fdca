/*
 * Shows a terms-and-conditions page in a WebView whose address comes from a navigation argument,
 * and closes it by popping the back stack. onCreateView inflates the binding, then onViewCreated
 * configures the WebView before loading the URL, so the settings and client apply to the first
 * load. The text encoding name is not written as a literal: the companion object builds it at
 * runtime by walking masked tables and calling static helpers found by reflection and cached by
 * integer key. The companion's keys and tables are mutable shared state that every decode reads.
 */
package com.ixvaza.terms_and_conditions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.terms_and_conditions.databinding.FragmentTermsAndConditionsWebviewBinding
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

class TermsAndConditionsWebViewFragment : Fragment() {
    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTermsAndConditionsWebviewBinding

    /**
     * Read lazily from the fragment's arguments bundle, so tycUrl must be supplied by the
     * navigation action that opens this screen.
     */
    private val args: TermsAndConditionsWebViewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            FragmentTermsAndConditionsWebviewBinding.inflate(
                inflater,
                container,
                false,
            )
        // Lets binding expressions in the layout observe LiveData for as long as this fragment is
        // alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because setupWebView relies on the binding that
        // onCreateView has just created.
        setupWebView()
    }

    private fun setupWebView() {
        // Must come before loadUrl so that zoom, viewport, encoding and the client are already in
        // place for this load.
        configureWebView()
        with(binding) {
            // Asks the system to send the window insets again, so the padding update below gets
            // current values.
            ViewCompat.requestApplyInsets(root)

            tycWebview.loadUrl(args.tycUrl)
            tycCloseIcon.setOnClickListener {
                closeScreen()
            }

            updateRootTopAndBottomPaddingAccordingInsets()
        }
    }

    private fun configureWebView() {
        with(binding.tycWebview) {
            settings.apply {
                // Wide viewport with overview mode lays the page out at its declared width and
                // then zooms out to fit the screen.
                setBuiltInZoomControls(true)
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                // The encoding name is rebuilt by decryptString every time the WebView is
                // configured.
                defaultTextEncodingName = decryptString(-55, -29, 767046697, 0, 607577049)
                setLoadsImagesAutomatically(true)
                // Pinch zoom stays enabled through setSupportZoom, but the on-screen zoom buttons
                // are hidden.
                setDisplayZoomControls(false)
                setSupportZoom(true)
            }

            webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Returning false lets the WebView load every link in place instead of
                        // handing it to another app.
                        return false
                    }
                }
        }
    }

    /**
     * The Boolean result of popBackStack is ignored by the click listener.
     */
    private fun closeScreen() = findNavController().popBackStack()

    private companion object {
        // XORed with table entries and keys before use, so only the low byte, short or int of each
        // result matters after truncation.
        private const val KEY_MASK = 0x38ded71b10092fc0L
        private var keyA = -876596249
        private var keyB = 269037532
        private var keyC = -1035017332
        private var shortTable: ShortArray? = null
        private var encodedBytes: ByteArray? = ByteArray(0)
        private val emptyBytes: ByteArray = ByteArray(0)

        // Looks up a static helper method (cached by key) and invokes it, rethrowing the underlying cause.
        private fun invokeCached(
            cacheKey: Int,
            classSeed: Int,
            classOffset: Int,
            classKey: Char,
            nameSeed: Short,
            parameterTypes: Array<Class<*>>,
            vararg arguments: Any?,
        ): Any? =
            try {
                // On a cache miss, the owner class is resolved through ReflectionHelper and the
                // method name comes from decodeString; later calls with the same key reuse the
                // stored Method.
                var method = ReflectionHelper.methodCache.get(cacheKey)
                if (method == null) {
                    val owner = ReflectionHelper.findClass(classSeed, classOffset, classKey) as Class<*>
                    method = owner.getMethod(decodeString(-1, 0, nameSeed), *parameterTypes)
                    ReflectionHelper.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception in InvocationTargetException, so
                // the cause is rethrown to surface the original error; a throwable with no cause
                // is rethrown as is.
                throw e.cause ?: e
            }

        // Rebuilds an obfuscated string from the encoded tables, one character at a time.
        private fun decryptString(
            offset: Short,
            subtractor: Int,
            xorMask: Int,
            lengthTransform: Byte,
            skipCount: Int,
        ): String {
            val state = DecodeState()
            val sb = StringBuilder()

            val rawArgument = keyB
            // A helper derives the length from subtractor and keyB; the value -1 means the real
            // length must be read from a table instead.
            var length =
                invokeCached(
                    -1932739849,
                    4,
                    1636,
                    30707.toChar(),
                    2,
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    subtractor,
                    rawArgument,
                ) as Int
            val useTable = if (length == -1) 1 else 0
            if (useTable != 0) {
                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (i in decoded.indices) {
                        copy[i] =
                            invokeCached(
                                -553899606,
                                20,
                                1303,
                                50760.toChar(),
                                0,
                                arrayOf<Class<*>>(Int::class.java),
                                decoded[i].toInt(),
                            ) as Byte
                    }
                    decoded = copy
                }
                if (decoded != null) {
                    val source = encodedBytes!!
                    // A helper maps skipCount and keyA to the table slot that holds the length
                    // byte.
                    val tableIndex =
                        invokeCached(
                            -1932739849,
                            4,
                            1636,
                            30707.toChar(),
                            2,
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            skipCount,
                            keyA,
                        ) as Int
                    // The masked entry plus the unmasked keyB is truncated to a byte, so a length
                    // read from this table lies in -128..127.
                    length =
                        (
                            (source[tableIndex].toLong() xor KEY_MASK).toByte() +
                                (keyB.toLong() xor KEY_MASK).toInt()
                        ).toByte().toInt()
                } else {
                    // Used only when encodedBytes is null; the same sum is truncated to a short.
                    length =
                        (
                            (shortTable!![skipCount + (keyA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toShort() +
                                (keyB.toLong() xor KEY_MASK).toInt()
                        ).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // The read position starts near the end of the run and moves backward; useTable
                // shifts it by one when the length came from a table.
                state.index = skipCount + length - 2 + (keyA.toLong() xor KEY_MASK).toInt() + useTable
                val firstPart =
                    invokeCached(
                        1461278001,
                        4,
                        989,
                        0.toChar(),
                        1,
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        state,
                        xorMask,
                        keyC,
                        sb,
                    ) as StringBuilder
                // The character left in state.current after the helper call becomes the first
                // character of the result.
                firstPart.append(state.current)
                state.previous = state.current

                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (i in decoded.indices) {
                        copy[i] = (decoded[i].toLong() xor KEY_MASK).toByte()
                    }
                    decoded = copy
                }
                val useEncoded: Boolean = decoded != null
                state.position = 1
                // Each later character is the previous character's code plus the masked entry and
                // offset, XORed with lengthTransform. For example, previous 'a' (97), entry plus
                // offset 3 and lengthTransform 0 give 100, which is 'd'.
                while (state.position < length) {
                    if (useEncoded) {
                        // The post-decrement reads the current slot first and then steps toward
                        // the start of the table.
                        val byteV = (encodedBytes!![state.index--].toLong() xor KEY_MASK).toByte()
                        state.current =
                            (state.previous.code + ((byteV + offset).toByte().toInt() xor lengthTransform.toInt())).toChar()
                    } else {
                        val maskedShort = (shortTable!![state.index--].toLong() xor KEY_MASK).toShort()
                        state.current =
                            (state.previous.code + ((maskedShort + offset).toShort().toInt() xor lengthTransform.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return sb.toString()
        }

        // Builds the name of a helper method from the byte table.
        private fun decodeString(
            startOffset: Int,
            length: Int,
            paddingZeroes: Short,
        ): String {
            // Each character is a running value that starts at 106 - paddingZeroes and is reduced
            // by successive source bytes.
            var value = 106 - paddingZeroes
            val source = emptyBytes
            val scaled = length * 4
            var sourceIndex = startOffset + 4
            // With length 0, as invokeCached passes, the array has one slot and last is 0.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                value += -last
            }
            while (true) {
                index++
                sourceIndex++
                result[index] = value.toByte()
                // In that case the loop returns after writing its first value and never reads
                // source.
                if (index == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to high Latin-1 codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source[sourceIndex]
            }
        }
    }
}
