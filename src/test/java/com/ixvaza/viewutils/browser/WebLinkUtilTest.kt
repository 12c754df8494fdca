package com.ixvaza.viewutils.browser

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import com.ixvaza.viewutils.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help and terms of use: a web page opens in the browser's custom tab, in the app's colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebLinkUtilTest {

    @Test
    fun aPageOpensInTheBrowsersCustomTab() {
        val activity = activityWithCustomTabs()

        WebLinkUtil.openWebSite("https://shop.example.test/terms", activity,
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://shop.example.test/terms"), opened.data)
        assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(ContextCompat.getColor(activity, R.color.primary) or 0xff000000.toInt(),
            opened.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
    }

    @Test
    fun theTabOpensWithTheGivenAnimations() {
        val activity = activityWithCustomTabs()

        WebLinkUtil.openWebSite("https://shop.example.test/terms", activity,
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        WebLinkUtil.openWebSiteForResult("https://shop.example.test/help", activity, 7,
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        for (opened in listOf(shadowOf(activity).nextStartedActivityForResult, shadowOf(activity).nextStartedActivityForResult)) {
            assertEquals(android.R.anim.fade_in, opened.options?.getInt("android:activity.animEnterRes"))
            assertTrue(opened.intent.hasExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE))
        }
    }

    private fun activityWithCustomTabs(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val packages = shadowOf(activity.packageManager)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "test.browser"; name = "Browser" } })
        packages.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("test.browser"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "test.browser"; name = "Tabs" } })
        return activity
    }
}
