package o

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sending the receipt by SMS (job 12): the composer opens with the receipt text only when an app answers smsto:. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsLauncherTest {

    @Test
    fun theComposerOpensWithTheTextOnlyWhenAnSmsAppIsThere() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(SmsLauncher.isSmsAvailable(activity))
        SmsLauncher.sendSms(activity, "https://r.test/42")
        assertNull(shadowOf(activity).nextStartedActivity)

        val sms = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(sms,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms.app"; name = "sms.app.Compose" } })
        assertTrue(SmsLauncher.isSmsAvailable(activity))
        SmsLauncher.sendSms(activity, "https://r.test/42")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("smsto:"), started.data)
        assertEquals("https://r.test/42", started.getStringExtra("sms_body"))

        SmsLauncher.sendSms(activity, null)
        assertFalse(shadowOf(activity).nextStartedActivity.hasExtra("sms_body"))
    }
}
