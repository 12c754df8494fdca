package com.ixvaza.featureOnboardingRegistrationCustomTabs.presentation

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import androidx.core.content.ContextCompat
import com.ixvaza.featureOnboardingRegistrationCustomTabs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Registration from Welcome (job E.22): with a browser that offers Custom Tabs, the registration page opens in a tab in the
 * app's colour, with the exit animation. (Without one, the fallback's intent action is a hidden string.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomTabOnboardingProviderTest {

    @Test
    fun aCustomTabsBrowserOpensTheRegistrationPageInATab() {
        val context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        packages.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.example.browser"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.browser"; name = "Tabs" } })

        val intent = CustomTabOnboardingProvider(context).provideCustomTabIntent("https://register.example.test/signup?c=AR")

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://register.example.test/signup?c=AR"), intent.data)
        assertEquals(ContextCompat.getColor(context, R.color.primary) or -0x1000000, intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
        assertNotNull(intent.getBundleExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE"))
    }
}
