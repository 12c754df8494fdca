/*
 * Shows a terms-and-conditions page in a WebView and reports the user's outcome to the hosting
 * activity as an activity result. newInstance stores the terms type in the arguments under
 * TERMS_AND_CONDITIONS_TYPE_KEY, and the Koin view model reads it back from there on first access.
 * onCreateView inflates the binding before initViews and observeViewModel, because both use it.
 * The observers then drive the loading overlay, the WebView URL, error dialogs and the final
 * finish or logout. The companion builds its two string constants by decoding encoded data through
 * reflectively loaded static methods.
 */
package com.ixvaza.featureTermsAndConditions.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ixvaza.featureTermsAndConditions.R
import com.ixvaza.featureTermsAndConditions.databinding.TermsAndConditionLayoutBinding
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.CompleteTyCNavigationDirection
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TermsAndConditionsViewModel
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TyCError
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import support.CharDecodeState
import support.ReflectionLoader
import o.Labeled as TyCErrorHolder
import o.XorDecodeState
import java.io.Serializable
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TermsAndConditionsFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first access; with no arguments the parameter passed is
     * null.
     */
    private val viewModel: TermsAndConditionsViewModel by viewModel {
        parametersOf(arguments?.get(TERMS_AND_CONDITIONS_TYPE_KEY))
    }
    /**
     * Assigned in bindLayout; any access before onCreateView throws
     * UninitializedPropertyAccessException, including from the WebView callbacks.
     */
    private lateinit var binding: TermsAndConditionLayoutBinding
    private lateinit var loadingView: LoadingViewInterface

    companion object {
        // Encoded string data and seeds consumed by the decoders below.
        private val keyData = charArrayOf()
        private val methodNameData = byteArrayOf()
        private const val KEY_SEED = -4830191755138348916L
        private const val TAG_SEED = 1024685199210540421L

        /**
         * The same key both writes the bundle in newInstance and reads it for the view model, so
         * the two always match.
         */
        @JvmField
        val TERMS_AND_CONDITIONS_TYPE_KEY: String = decodeKey(0, 103, '\u0000').intern()

        @JvmField
        val TAG: String = decodeTag(0, charArrayOf()).intern()

        fun newInstance(
            term: TermsAndConditionType,
        ): TermsAndConditionsFragment {
            val bundle = Bundle()
            // The cast throws ClassCastException if the given type is not Serializable.
            bundle.putSerializable(TERMS_AND_CONDITIONS_TYPE_KEY, term as Serializable)
            val fragment = TermsAndConditionsFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Looks up a static method once, caches it and calls it, rethrowing the cause of a failed call.
        private fun invokeCached(
            cacheKey: Int,
            classIndex: Int,
            classOffset: Int,
            classTag: Char,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // Methods are cached by cacheKey, so each key must always name the same class and
                // method; a later call with the same key reuses the first lookup.
                var method = ReflectionLoader.methodCache.get(cacheKey)
                if (method == null) {
                    val owner = ReflectionLoader.loadClass(classIndex, classOffset, classTag) as Class<*>
                    method = owner.getMethod(name, *parameterTypes)
                    ReflectionLoader.methodCache.put(cacheKey, method)
                }
                // A null receiver means the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in a cause, so the cause is rethrown;
                // when there is no cause the original throwable is rethrown.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the encoded name data.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The first byte is third + 66. The array holds 1 - second * 4 bytes, so second must
            // be zero or negative. Each further byte adds the next methodNameData entry, starting
            // at index 4 - first * 2. With second = 0, last is 0 and the loop returns after one
            // byte without reading methodNameData.
            var value = third + 66
            val last = -(second * 4)
            var position = 4 - first * 2
            val bytes = ByteArray(1 - second * 4)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += methodNameData[position]
                position++
            }
        }

        /**
         * Works in two passes: the first turns each encoded char at keyData[start + i] into a long
         * through two reflective calls, and the second narrows each long to a char.
         */
        private fun decodeKey(start: Int, length: Int, salt: Char): String {
            val state = CharDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val mixed = invokeCached(
                    -1345157123, 54, 1047, '\u0000', methodName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    keyData[start + state.index].code
                ) as Long
                values[index] = invokeCached(
                    755399885, 4, 1620, '\u0000', methodName(0, 0, 2),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    mixed, state.index.toLong(), KEY_SEED, salt.code
                ) as Long
                // Nothing else in the loop changes state.index, so the loop only ends if this call
                // advances it.
                invokeCached(
                    -688781509, 17, 935, '\u0000', methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each computed value.
                chars[state.index] = values[state.index].toInt().toChar()
                invokeCached(
                    -688781509, 17, 935, '\u0000', methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(chars)
        }

        private fun decodeTag(seed: Int, data: CharArray): String {
            val state = XorDecodeState()
            // The first four unpacked chars form a repeating key. Each later char at position p is
            // XORed with chars[p % 4] and then mixed with its offset p - 4. The returned string
            // drops those four key chars.
            val chars = XorDecodeState.unpack(TAG_SEED xor 0x6b41b274e570c68dL, data, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                chars[index] = invokeCached(
                    -1235113930, 4, 1435, '\u0000', methodName(0, 0, 0x38),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    ),
                    mixed, state.offset.toLong(), TAG_SEED
                ) as Char
                // As in decodeKey, this call must advance state.position or the loop never ends.
                invokeCached(
                    234402381, 9, 174, 725.toChar(), "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(chars, 4, chars.size - 4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindLayout(inflater, container)
        initViews()
        observeViewModel()
        return binding.root
    }

    private fun bindLayout(inflater: LayoutInflater, container: ViewGroup?) {
        binding = TermsAndConditionLayoutBinding.inflate(inflater, container, false).apply {
            viewModel = this@TermsAndConditionsFragment.viewModel
            lifecycleOwner = this@TermsAndConditionsFragment
        }
    }

    fun initViews() {
        // Back presses are swallowed while this screen is shown.
        activity?.onBackPressedDispatcher?.addCallback(this) { }
        val mainFrame = binding.mainFrame
        val inflater = LayoutInflater.from(requireContext())
        loadingView = OverlayLoadingViewHelper(mainFrame, R.layout.dialog_loading, inflater)
        binding.webView.settings.javaScriptEnabled = true
        // The client is a property initializer, so it already exists here, even though it is
        // declared later in the class.
        binding.webView.webViewClient = webViewClient
    }

    fun observeViewModel() {
        viewModel.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        viewModel.currentTermsAncConditions.observe(this) {
            showUrl(it.url)
        }

        // Only the three listed error kinds react; any other value, including null, is ignored.
        viewModel.error.observe(this) {
            when (it.value) {
                TyCError.MandatoryRejected -> showMandatoryRejectedError(it)
                TyCError.Other, TyCError.IsNotLegalManager -> showOtherError(it)
                else -> {}
            }
        }

        viewModel.completeNavigation.observe(this) {
            // The content is hidden before any outcome is chosen, so it also stays hidden on the
            // logout path, which does not finish the activity here.
            binding.clContent.visibility = View.GONE
            // success takes precedence, so shouldLogout is checked only when success is false.
            if(it.success){
                finishWithResult(Activity.RESULT_OK)
            } else if (it.shouldLogout) {
                viewModel.logout()
            } else {
                finishWithResult(Activity.RESULT_CANCELED)
            }
        }

        viewModel.showExplanationDialog.observeAsEvent(this) {
            val title = getString(R.string.terms_and_conditions_explanation_dialog_title)
            val content = getString(R.string.terms_and_conditions_explanation_dialog_content)
            val seeBtn = getString(R.string.see)
            showDialog(title, content, seeBtn)
        }
    }

    private fun showUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private val webViewClient =  object : WebViewClient() {

        // Returning false lets the WebView load each navigated link itself instead of passing it
        // to another app.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The loading bar stays visible from the start of each page load until onPageFinished
            // hides it.
            binding.webViewLoadingBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.webViewLoadingBar.visibility = View.GONE
        }
    }

    private fun showDialog(
        title: String,
        content: String,
        button: String,
    ) {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(title)
            .setContentText(content)
            .addButton(button, GenericAlertDialog.ButtonStyle.NORMAL)
            .build(requireContext()).show()
    }

    private fun showMandatoryRejectedError(error: TyCErrorHolder<TyCError>) {
        // Unlike the other errors, this one shows no dialog and goes straight back to the view
        // model.
        viewModel.onErrorNotResolved(error)
    }

    private fun showOtherError(error: TyCErrorHolder<TyCError>) {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(error.name ?: getString(R.string.error))
            .setContentText(error.tag ?: getString(R.string.error_inesperado))
            .addButton(R.string.ok, GenericAlertDialog.ButtonStyle.DISMISS) {
                // The view model is notified only when the button is pressed, not when the dialog
                // is shown.
                viewModel.onErrorNotResolved(error)
            }.build(requireContext())
            .show()
    }

    private fun finishWithResult(result: Int) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.apply {
            setResult(result)
            finish()
        }
    }
}
