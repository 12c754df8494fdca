/*
 * Shows a web page in a WebView whose address comes from HostProvider for
 * HostsType.PasswordRecovery, with a loading popup until a page finishes loading. Non-http(s)
 * links go to external apps, and page JavaScript gets an analytics interface. The fragment also
 * sets the host toolbar's title and tinted Up icon, and keeps the screen in portrait while
 * resumed. onCreate stores hostActivity before onCreateView uses it. The WebView created in
 * onCreateView backs the two WebViewController back-navigation methods.
 */
package velleLor

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import com.ixvaza.mpossdk.R
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import com.ixvaza.view.loading.LoadingPopUp
import o.WebViewController
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class VelleLorFragment : Fragment(), WebViewController {
    private var webView: WebView? = null
    /**
     * This cast throws ClassCastException unless the host is an AppCompatActivity.
     */
    private lateinit var hostActivity: AppCompatActivity
    private var loadingPopUp: LoadingPopUp? = null
    private val analyticsWebViewProvider: Lazy<AnalyticsWebViewInterface> =
        KoinJavaComponent.inject(AnalyticsWebViewInterface::class.java)
    private val analyticsLoggerProvider: Lazy<AnalyticsLogger> =
        KoinJavaComponent.inject(AnalyticsLogger::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = requireActivity() as AppCompatActivity
    }

    override fun onPause() {
        super.onPause()
        // Undoes the portrait lock set in onResume, so other screens can rotate again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.password_recovery_veb_wiew, container, false)

        loadingPopUp = LoadingPopUp(
            inflater,
            view.findViewById<View>(R.id.frameContainer) as FrameLayout
        )
        // onPageFinished hides this popup; it runs for every page, so hide can be called more than
        // once.
        loadingPopUp!!.show(getString(R.string.loading))
        webView = view.findViewById(R.id.wv_password_recovery)
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true

        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links that are not http(s) are handed to an external app
                val pat = "^(http|https)://.*"
                val patVal = Regex(pat).matches(url)
                if (!patVal) {
                    try {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@VelleLorFragment.startActivity(i)
                    } catch (ignored: Exception) {
                    }
                    // Returning true even when no app could start the Intent keeps the WebView
                    // from loading the scheme itself.
                    return true
                }

                // The WebView itself loads http(s) links, so they stay in its back history.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingPopUp!!.hide()
            }
        }

        // The delegate resolves the provider only when host is first read on the next line.
        val host by inject<HostProvider> { parametersOf(HostsType.PasswordRecovery) }
        webView!!.loadUrl(host.provideHost().host)

        val analyticsInterface = analyticsWebViewProvider.value.analyticsInterface
        // Page scripts reach this object under the name returned by getTag().
        webView!!.addJavascriptInterface(analyticsInterface, analyticsInterface.getTag())

        val ic = ResourcesCompat.getDrawable(resources, R.drawable.z_action_cancelar, null)
        DrawableCompat.setTint(
            ic!!,
            ResourcesCompat.getColor(
                resources,
                R.color.toolbar_icons_color,
                null
            )
        )

        // This needs a support action bar; VelleLorActivity sets its toolbar in onCreate before
        // adding this fragment.
        hostActivity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = hostActivity.getString(R.string.recover_password)
            setHomeAsUpIndicator(ic)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsLoggerProvider.value.logEvent(ScreenViewEvent("PasswordRecoveryWeb", "VelleLorFragment"))
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun goBackWebView() {
        // The webView!! here throws if this is called before onCreateView has run.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        }
    }

    /**
     * VelleLorActivity uses this result to choose between going back in page history and closing.
     */
    override fun canGoBackWebView(): Boolean {
        return webView!!.canGoBack()
    }

    companion object
}
