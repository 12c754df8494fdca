/*
 * Shows a terms-and-conditions page in a WebView and returns the user's choice to the calling
 * activity as a boolean extra. onCreate binds the layout, then wires the buttons, the back press
 * and the WebView, then subscribes to the view model. Each terms value from the view model loads
 * its URL, and a failure switches the screen to bundled defaults. Accept, reject and back all end
 * in finishActivityWithResult. The companion holds the result key, which is built once at class
 * load by a reflective decoding loop, and a builder that callers use to start this activity.
 */
package com.ixvaza.payments.termsandconditions.implementation.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.ixvaza.payments.termsandconditions.implementation.R
import com.ixvaza.payments.termsandconditions.implementation.databinding.ActivityPaymentsTermsAndConditionsBinding
import com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel
import com.ixvaza.utils.TransitionHelper
import com.utils.geopagos.architecture.ActivityIntentBuilder

import java.lang.reflect.Method

import org.koin.androidx.viewmodel.ext.android.viewModel

import o.IntentBuilder
import o.OperationResult
import support.ReflectionCache
import support.StringDecoder

class PaymentsTermsAndConditionsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the button listeners and WebView callbacks read it, so none may run
     * before onCreate.
     */
    private lateinit var viewBinding: ActivityPaymentsTermsAndConditionsBinding
    /**
     * Koin resolves the view model lazily, on first access, and scopes it to this activity.
     */
    private val viewModel: TermsAndConditionsViewModel by viewModel()


    /**
     * Shows the loading bar while a page loads and hides it when loading ends; returning false
     * lets the WebView load every navigation itself.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewBinding.webViewLoadingBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewBinding.webViewLoadingBar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupListeners and observeViewModel, since both use viewBinding.
        viewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_payments_terms_and_conditions
        )
        // Lets LiveData-bound expressions in the layout refresh with this activity's lifecycle.
        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = viewModel

        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        val activity = this
        viewBinding.acceptButton.setOnClickListener {
            acceptTerms(activity)
        }
        viewBinding.rejectButton.setOnClickListener {
            rejectTerms(activity)
        }
        // Back does not finish directly; the view model's navigateBack event later finishes with a
        // rejection.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.backRequested()
        }
        // The WebView is configured here, before the observer can deliver a URL.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = webViewClient
    }

    /**
     * Reject and accept differ only in the flag passed to finishActivityWithResult.
     */
    private fun rejectTerms(activity: PaymentsTermsAndConditionsActivity) {
        activity.apply { finishActivityWithResult(false) }
    }

    private fun acceptTerms(activity: PaymentsTermsAndConditionsActivity) {
        activity.apply { finishActivityWithResult(true) }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Every new terms value reloads the WebView with that term's URL.
            termsAndConditions.observe(this@PaymentsTermsAndConditionsActivity) { termsAndConditions ->
                showUrl(termsAndConditions.term.url)
            }
            // A back request ends the same way as the reject button.
            navigateBack.observeEvent(this@PaymentsTermsAndConditionsActivity) {
                finishActivityWithResult(false)
            }
            // Only a Failure result switches to the default screen; other error values are
            // ignored.
            error.observeEvent(this@PaymentsTermsAndConditionsActivity) { error ->
                if (error.value is OperationResult.Failure) {
                    setDefaultScreen()
                }
            }
        }
    }

    private fun showUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    // Falls back to the bundled default terms and button labels.
    private fun setDefaultScreen() {
        viewBinding.acceptButton.text = getString(R.string.eula_default_accept_button)
        viewBinding.rejectButton.text = getString(R.string.eula_default_reject_button)
        viewBinding.webView.loadUrl(getString(R.string.eula_default_url))
    }

    /**
     * The result code is RESULT_OK even for a rejection, so callers must read WAS_EULA_ACCEPTED to
     * learn the outcome.
     */
    private fun finishActivityWithResult(isAccepted: Boolean) {
        val intent = Intent()
        intent.putExtra(WAS_EULA_ACCEPTED, isAccepted)
        setResult(Activity.RESULT_OK, intent)
        finish()
        TransitionHelper.slideOverOutLeftTransition(this)
    }

    companion object {
        /**
         * Used twice in decode: XORed with a constant to seed the buffer, and passed unchanged to
         * every per-character call.
         */
        private val cipherKey = -4932206004925718384L
        private val methodNameBytes = byteArrayOf()

        @JvmField
        val WAS_EULA_ACCEPTED: String =
            decode(1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern()

        /**
         * Each read builds a new builder targeting this activity.
         */
        val intentBuilder: IntentBuilder
            get() = ActivityIntentBuilder().apply {
                setClass(PaymentsTermsAndConditionsActivity::class.java)
            }

        // Decodes an encrypted string; the per-character routines are looked up reflectively and cached.
        private fun decode(seed: Int, chars: CharArray): String {
            val state = StringDecoder()
            val buffer = StringDecoder.initialize(cipherKey xor 0x6b41b274e570c68dL, chars, seed)
            // The buffer's first four chars act as a key, so decoding starts at index 4, and
            // offset counts from zero within the output.
            state.position = 4
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val index = state.position
                try {
                    // The decoder method is cached under a fixed integer key, so the class is
                    // loaded and the method looked up only on the first miss.
                    var charDecoder = ReflectionCache.methods.get(-1235113930)
                    if (charDecoder == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val decoderClass = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 4,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1434,
                            (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar()
                        ) as Class<*>
                        charDecoder = decoderClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, charDecoder)
                    }
                    // Each char is XORed with one of the four key chars (index % 4), passed to the
                    // decoder with its offset, and written back in place.
                    buffer[index] = (charDecoder as Method).invoke(
                        null,
                        (buffer[index].code xor buffer[index % 4].code).toLong(),
                        state.offset.toLong(),
                        cipherKey
                    ) as Char

                    // Nothing else in the loop changes state.position, so the loop ends only if
                    // this call moves it forward.
                    var stepMethod = ReflectionCache.methods.get(234402381)
                    if (stepMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        stepMethod = (ReflectionCache.loadClass(
                            10 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            174 - ExpandableListView.getPackedPositionType(0L),
                            ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 724).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the underlying cause is rethrown
                    // when present, otherwise the error itself.
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars; a buffer of exactly four chars yields an empty string.
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * The length is lengthSeed*3+1, and the first byte is valueSeed*2+122. Each later byte
         * subtracts the next methodNameBytes entry, starting at index start*2+4.
         */
        private fun decodeMethodName(lengthSeed: Int, start: Int, valueSeed: Int): String {
            var source = start * 2 + 4
            val length = lengthSeed * 3 + 1
            var value = valueSeed * 2 + 122
            val out = ByteArray(length)
            // For the call (0,0,0) the length is 1, so one byte is written and methodNameBytes is
            // never read.
            for (written in 0 until length) {
                out[written] = value.toByte()
                if (written + 1 < length) {
                    value -= methodNameBytes[source++]
                }
            }
            // Masking with 0xff maps each byte to a char from 0 to 255 instead of sign-extending
            // it.
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
