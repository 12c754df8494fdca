package help

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebView
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import com.ixvaza.mpossdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Help (job I.37) as the login screen opens it, with no login data: the default help page, with the app's version under the
 * title; a link that is not a web page leaves for the app that shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialLoginHelpActivityTest {

    @Before
    fun startKoinWithTheHelpScreensServices() {
        val web = object : AnalyticsWebView {
            override fun logEvent(name: String, params: String) {}
            override fun getTag() = "analytics"
        }
        startKoin {
            modules(module {
                single<AnalyticsLogger> { double { _, _ -> null } }
                single<SystemInformation> { double { name, _ -> if (name == "getVersionName") "4.2.0" else null } }
                single<AnalyticsWebViewInterface> { object : AnalyticsWebViewInterface { override val analyticsInterface = web } }
            })
        }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theDefaultHelpPageOpensAndAPhoneLinkLeavesForItsApp() {
        val activity = Robolectric.buildActivity(MaterialLoginHelpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.findViewById<WebView>(R.id.webView1)
        assertEquals(activity.getString(R.string.url_help_default), shadowOf(page).lastLoadedUrl)
        assertEquals("4.2.0", activity.supportActionBar?.subtitle)

        val client = shadowOf(page).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:08001234"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:08001234"), started.action to started.data)
        // The web view loads an http(s) link itself; the client does not load it a second time.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://help.example.test/faq"))
        assertEquals(activity.getString(R.string.url_help_default), shadowOf(page).lastLoadedUrl)
    }
}
