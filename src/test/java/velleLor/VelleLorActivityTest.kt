package velleLor

import android.app.Application
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebView
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/** The password-recovery page (job E.23) holds one web page, also after the screen is recreated (rotation, process death). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VelleLorActivityTest {
    @After fun stop() = stopKoin()

    @Test
    fun aRecreatedPageKeepsOneWebPage() {
        val web = object : AnalyticsWebView { override fun logEvent(name: String, params: String) {}; override fun getTag() = "analytics" }
        startKoin { modules(module {
            single<HostProvider> { double { _, _ -> object : Host.RealHost("https://example.test/", double { _, _ -> true }, null) {} } }
            single<AnalyticsWebViewInterface> { object : AnalyticsWebViewInterface { override val analyticsInterface = web } }
            single<AnalyticsLogger> { double { _, _ -> null } }
        }) }
        val screen = Robolectric.buildActivity(VelleLorActivity::class.java).setup()

        screen.recreate()

        assertEquals(1, screen.get().supportFragmentManager.fragments.size)
    }
}
