package com.ixvaza.featureUserData.presentation.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ixvaza.featureUserData.R
import com.ixvaza.featureUserData.databinding.UserDataWebviewBinding
import com.ixvaza.featureUserData.model.UserDataUIError
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.BlockCursor
import support.DecodeCursor
import support.DynamicMethods
import o.WebViewController
import java.lang.reflect.Method

/**
 * Implements WebViewController so back navigation can be queried and driven from outside, and acts
 * as its own ActivityResultCallback so the picker result comes straight back to onActivityResult.
 */
class UserDataWebviewFragment : Fragment(), WebViewController, ActivityResultCallback<ActivityResult> {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserDataWebviewBinding
    /**
     * Assigned in setupViews, which must run before observeViewModel, because the loading observer
     * calls show or hide on it.
     */
    internal lateinit var loadingView: LoadingViewInterface
    internal val viewModel: UserDataWebviewViewModel by viewModel()
    /**
     * Holds the WebView's multi-file callback from onShowFileChooser until onActivityResult
     * answers it and sets it back to null.
     */
    internal var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback from openFileChooser; onActivityResult answers it only below Lollipop.
     */
    internal var uploadMessageCompat: ValueCallback<Uri>? = null

    /**
     * Decoded once per fragment instance; the three interned strings are sent either as one array
     * extra or joined into the intent type, depending on API level in configureIntent.
     */
    private val intentExtras: Array<String> = run {
        val first = arrayOfNulls<Any>(1)
        // Each helper writes its result into slot 0 of a one-element array that is read
        // afterwards, and the first argument sets how many chars the result keeps.
        decryptBlocks(14 - TextUtils.indexOf("", '0', 0), charArrayOf(), first)
        val second = arrayOfNulls<Any>(1)
        decryptBlocks(8 - Process.getGidForName(""), charArrayOf(), second)
        val third = arrayOfNulls<Any>(1)
        decryptBlocks(ExpandableListView.getPackedPositionGroup(0L) + 10, charArrayOf(), third)
        arrayOf(
            (first[0] as String).intern(),
            (second[0] as String).intern(),
            (third[0] as String).intern()
        )
    }

    companion object {
        /**
         * Source chars that decodeString reads at offset plus the current position.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the long key argument to the per-char helper in decodeString.
         */
        private val streamKey = -6460741901901911341L
        /**
         * blockKey0 and blockKey2 feed the shifted term of each half-round in decryptBlocks, while
         * blockKey1 and blockKey3 are passed as the last argument of the round helper.
         */
        private val blockKey0 = '\uee7f'
        private val blockKey1 = '\u233c'
        private val blockKey2 = '\u6483'
        private val blockKey3 = '\ua186'
        /**
         * Delta table that decodeMethodName subtracts step by step to build helper method names.
         */
        private val methodNameData = byteArrayOf()

        @JvmField
        val WEB_VIEW_USER_AGENT: String = run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0),
                MotionEvent.axisFromString("") + 15,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 40387).toChar(),
                out
            )
            (out[0] as String).intern()
        }

        @JvmField
        val WEB_VIEW_CLOSE_URL: String = run {
            val out = arrayOfNulls<Any>(1)
            decryptBlocks(View.MeasureSpec.getSize(0) + 20, charArrayOf(), out)
            (out[0] as String).intern()
        }

        /**
         * Rebuilds a stored string char by char through helper methods loaded at runtime.
         */
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // The loop index lives in cursor.position and is changed only by the reflective
            // advance helper at the end of each pass, so that helper alone makes the loop
            // terminate.
            val cursor = DecodeCursor()
            // Holds one decoded long per output char until the second pass narrows them to chars.
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = encodedChars[offset + cursor.position]
                val mixed: Long
                try {
                    // Each helper method is looked up by a fixed int key, so the class load and
                    // getMethod run only on the first miss and later calls reuse the cached
                    // Method.
                    var method: Any? = DynamicMethods.methodCache[-1345157123]
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            54 - View.combineMeasuredStates(0, 0),
                            1046 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // The method name is built from the start value passed to
                        // decodeMethodName; different start values yield different names.
                        decodeMethodName(44, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DynamicMethods.methodCache[-1345157123] = method
                    }
                    // Invoked with a null receiver, so the helper is static; the boxed result is
                    // cast to Long.
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the helper's own exception;
                    // a throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                val decoded: Long
                try {
                    var method: Any? = DynamicMethods.methodCache[755399885]
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            TextUtils.indexOf("", "") + 4,
                            View.MeasureSpec.getSize(0) + 1620,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(43, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicMethods.methodCache[755399885] = method
                    }
                    // Combines the first helper's output with the char's position, streamKey and
                    // the key char, so the same encoded char gives different results at different
                    // positions.
                    decoded = (method as Method).invoke(
                        null,
                        mixed,
                        cursor.position.toLong(),
                        streamKey,
                        key.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    // Uses the same cache key as the second loop, so the advance helper is
                    // resolved once and shared by both passes.
                    var method: Any? = DynamicMethods.methodCache[-688781509]
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 16,
                            KeyEvent.keyCodeFromString("") + 935,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(45, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicMethods.methodCache[-688781509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass keeps the low 16 bits of each long: toInt() and then toChar() drop all
            // higher bits.
            val chars = CharArray(length)
            // Reset is needed because the first loop left the position at length.
            cursor.position = 0
            while (cursor.position < length) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    var method: Any? = DynamicMethods.methodCache[-688781509]
                    if (method == null) {
                        // Only reached on a cache miss; the first loop normally fills this key, so
                        // this branch rarely runs.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = DynamicMethods.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 17,
                            (Process.myPid() shr 22) + 935,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(45, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicMethods.methodCache[-688781509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Result goes to slot 0 of the caller's array; callers intern it.
            out[0] = String(chars)
        }

        /**
         * Decrypts stored char pairs in 16 rounds through helper methods loaded at runtime.
         */
        private fun decryptBlocks(length: Int, data: CharArray, out: Array<Any?>) {
            // Each pass reads data at position and position + 1, so data must have an even size,
            // and the cursor is moved only by the reflective helper at the end of the block.
            val cursor = BlockCursor()
            // Same size as data; the final String keeps only the first length chars, so length
            // must not exceed data.size.
            val result = CharArray(data.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < data.size) {
                // sum restarts at 58224 for every block and drops by 40503 per round; after one
                // round it is 17721, and after all 16 it is -589824, in Int arithmetic.
                var sum = 58224
                block[0] = data[cursor.position]
                block[1] = data[cursor.position + 1]
                var round = 0
                // Each round first replaces block[1] using block[0], then replaces block[0] using
                // the new block[1].
                while (round < 16) {
                    val low = block[1]
                    val high = block[0]
                    // The key term XORs blockKey0 with a 64-bit constant and truncates it to Int
                    // and then Char, so only its low 16 bits are added to high shl 4.
                    val mixedHigh = (high.code + sum) xor
                        ((high.code shl 4) + (blockKey0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // ushr is a logical shift, so high bits fill with zero whatever the value.
                    val shiftedHigh = high.code ushr 5
                    val newLow: Char
                    try {
                        var method: Any? = DynamicMethods.methodCache[-1727891620]
                        if (method == null) {
                            val type = DynamicMethods.loadClass(
                                12 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1501,
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicMethods.methodCache[-1727891620] = method
                        }
                        // The helper merges the old low half, both derived terms and blockKey1
                        // into the new low char.
                        newLow = (method as Method).invoke(
                            null,
                            low.code,
                            mixedHigh,
                            shiftedHigh,
                            blockKey1.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newLow
                    // Reads block[0] only after block[1] was replaced; block[0] is still unchanged
                    // within this round.
                    val currentHigh = block[0]
                    val mixedLow = (newLow.code + sum) xor
                        ((newLow.code shl 4) + (blockKey2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLow = newLow.code ushr 5
                    val newHigh: Char
                    try {
                        // Same cache key as the first half-round, so one Method serves both
                        // halves.
                        var method: Any? = DynamicMethods.methodCache[-1727891620]
                        if (method == null) {
                            val type = DynamicMethods.loadClass(
                                13 - (KeyEvent.getMaxKeyCode() shr 16),
                                View.getDefaultSize(0, 0) + 1501,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicMethods.methodCache[-1727891620] = method
                        }
                        newHigh = (method as Method).invoke(
                            null,
                            currentHigh.code,
                            mixedLow,
                            shiftedLow,
                            blockKey3.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newHigh
                    // The round counter and the sum step move together, so round r uses 58224 - r
                    // * 40503.
                    sum -= 40503
                    round++
                }
                // The processed pair is written at the same offsets it was read from.
                result[cursor.position] = block[0]
                result[cursor.position + 1] = block[1]
                try {
                    var method: Any? = DynamicMethods.methodCache[632818852]
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val type = DynamicMethods.loadClass(
                            57 - (ViewConfiguration.getTapTimeout() shr 16),
                            1543 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        // Length and offset for this helper's name come from the table size,
                        // truncated to Byte, with the offset four below it.
                        val nameLength = methodNameData.size.toByte()
                        val nameOffset = (nameLength - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameLength.toShort(), nameOffset, nameOffset, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicMethods.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so a longer data array can carry padding.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds the name of a runtime helper method from the stored byte data.
         */
        private fun decodeMethodName(start: Short, size: Byte, offset: Byte, out: Array<Any?>) {
            // Produces length bytes; a size of 0 gives one byte and reads no table entry, while a
            // positive size makes length negative and ByteArray throws.
            val length = 1 - size * 3
            val data = methodNameData
            // The first byte is 111 - start, and every later byte is the previous value minus the
            // next table entry, a running difference.
            var value = 111 - start
            // The table read starts at 4 - offset * 4; with offset 0 it begins at index 4.
            var index = 4 - offset * 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one char
                // between 0 and 255.
                bytes[position] = value.toByte()
                // The end check comes after the write, which is why length must be at least 1.
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data[index]
                index++
                position = next
            }
        }
    }

    /**
     * Called before every launch; it sets the intent type first and then adds either an extra or a
     * category, based on API level.
     */
    internal fun configureIntent(intent: Intent) {
        val typeOut = arrayOfNulls<Any>(1)
        decodeString(
            62 - AndroidCharacter.getMirror('0').code,
            4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            (41510 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            typeOut
        )
        // On devices below Lollipop this type is overwritten at the end of the else branch.
        intent.type = (typeOut[0] as String).intern()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val extraOut = arrayOfNulls<Any>(1)
            // The extra key is decoded here, and its value is the three-string intentExtras array.
            decryptBlocks(View.MeasureSpec.getSize(0) + 31, charArrayOf(), extraOut)
            intent.putExtra((extraOut[0] as String).intern(), intentExtras)
        } else {
            val categoryOut = arrayOfNulls<Any>(1)
            decodeString(
                Color.blue(0) + 17,
                Process.getElapsedCpuTime().compareTo(0L) + 31,
                KeyEvent.normalizeMetaState(0).toChar(),
                categoryOut
            )
            intent.addCategory((categoryOut[0] as String).intern())
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(
                Process.getGidForName("") + 50,
                1 - Drawable.resolveOpacity(0, 0),
                (8896 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                separatorOut
            )
            intent.type = intentExtras.joinToString((separatorOut[0] as String).intern())
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * being constructed, as AndroidX requires; results are delivered to onActivityResult on this
     * instance.
     */
    internal val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

    override fun onActivityResult(result: ActivityResult) {
        // The branch follows which callback the WebView used: below Lollipop only
        // uploadMessageCompat is answered, with a single Uri that is null when no data came back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            uploadMessageCompat?.apply {
                val uri = result.data?.data
                this.onReceiveValue(uri)
                uploadMessageCompat = null
            }
            return
        }

        uploadMessage?.apply {
            // parseResult returns null unless the result is OK with data; clearing the field
            // afterwards keeps a callback from being answered twice.
            this.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
            uploadMessage = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = UserDataWebviewBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData for this fragment.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so loadingView is initialised before any loading value reaches its
        // observer.
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
        // Asks the system to dispatch window insets again so the padding update below receives
        // current values.
        ViewCompat.requestApplyInsets(binding.root)
        requireActivity().setStatusBarColor()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; back
        // presses go to goBackWebView instead of the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBackWebView()
        }
        binding.updateRootTopAndBottomPaddingAccordingInsets()
    }

    private fun observeViewModel() {
        // Each userDataInfo event loads its url, and openUrlInWebView ignores an empty one.
        viewModel.userDataInfo.observeEvent(viewLifecycleOwner) { openUrlInWebView(it.url) }
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) { goBackWebView() }
        // Ends the hosting activity as a whole, not just this fragment.
        viewModel.navigateTerminateFlow.observeEvent(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }
        // Only UserDataError values open a dialog, and other error types pass without any UI; a
        // null title or message falls back to string resources.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            if (event.value is UserDataUIError.UserDataError) {
                val builder = GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                builder.setTitle(
                    (event.value as UserDataUIError.UserDataError).title
                        ?: getString(R.string.user_data_error_title)
                )
                builder.setContentText(
                    (event.value as UserDataUIError.UserDataError).message
                        ?: getString(R.string.user_data_error_message)
                )
                builder.addButton(
                    R.string.user_data_error_dismiss,
                    GenericAlertDialog.ButtonStyle.DISMISS
                ) {
                    // Dismissing reports the same event back so the view model can mark it
                    // handled.
                    viewModel.onErrorResolved(event)
                }
                builder.build(requireContext()).show()
            }
        }
    }

    /**
     * Opens URL in WebView from ViewModel.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openUrlInWebView(url: String) {
        // Returns before any setting changes, so the WebView stays as it was.
        if (url.isEmpty()) return
        binding.userDataWebview.settings.javaScriptEnabled = true
        binding.userDataWebview.settings.domStorageEnabled = true
        // File and content URL access are off, while JavaScript and DOM storage are on for the
        // loaded page.
        binding.userDataWebview.settings.allowFileAccess = false
        binding.userDataWebview.settings.allowContentAccess = false
        binding.userDataWebview.settings.userAgentString = WEB_VIEW_USER_AGENT

        binding.userDataWebview.webViewClient = object : WebViewClient() {
            // Returning true for every URL stops the WebView from navigating on its own;
            // non-closing URLs are then loaded explicitly, and a closing URL is never loaded.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(WEB_VIEW_CLOSE_URL)) {
                    viewModel.userDataCompleted()
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        binding.userDataWebview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Answers any earlier pending request with null so it is not left waiting before
                // the new callback replaces it.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                configureIntent(intent)
                activityLauncher.launch(intent)
                // Returning true tells the WebView that filePathCallback will be answered later,
                // here from onActivityResult.
                return true
            }

            // Used by older WebView versions that have no onShowFileChooser.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                // This callback is answered in onActivityResult only below Lollipop; on newer
                // devices that method reads uploadMessage instead.
                uploadMessageCompat = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                configureIntent(intent)
                activityLauncher.launch(intent)
            }
        }
        binding.userDataWebview.apply {
            loadUrl(url)
        }
    }

    /**
     * True while the WebView has history entries to go back to.
     */
    override fun canGoBackWebView(): Boolean {
        return binding.userDataWebview.canGoBack()
    }

    /**
     * Shared by the back-press callback and the navigateBack event, so both follow the same
     * history-first rule.
     */
    override fun goBackWebView() {
        if (canGoBackWebView()) {
            binding.userDataWebview.goBack()
        } else {
            viewModel.backRequested()
        }
    }
}
