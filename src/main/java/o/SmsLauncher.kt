/*
 * Opens a messaging app with an smsto: view intent, optionally prefilled with a message body, from
 * an activity or a fragment, and can report beforehand whether any app handles such an intent.
 * Both senders build a fresh intent through createSmsIntent and start it only when resolveActivity
 * finds a handler, so a device without one sees no action rather than an
 * ActivityNotFoundException. The two counters are shared mutable state rewritten on each call
 * without synchronization.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.Fragment

object SmsLauncher {
    // Counters updated on every call; stateA stays odd and stateB even,
    // so the division branches below are never taken.
    private var stateA: Int = 1
    private var stateB: Int = 0

    init {
        touch()
        stateB = (stateA + 101) % 128
    }

    @JvmStatic
    fun isSmsAvailable(context: Context): Boolean {
        stateB = (stateA + 59) % 128
        return if (createSmsIntent().resolveActivity(context.packageManager) != null) {
            stateB = (stateA + 7) % 128
            true
        } else {
            stateB = (stateA + 85) % 128
            false
        }
    }

    @JvmStatic
    fun sendSms(activity: Activity, body: String?) {
        stateA = (stateB + 123) % 128
        val smsIntent: Intent = createSmsIntent()
        // A null body leaves the sms_body extra unset.
        if (null != body) {
            smsIntent.putExtra("sms_body", body)
            stateA = (stateB + 51) % 128
        }
        if (smsIntent.resolveActivity(activity.packageManager) != null) {
            val next = stateB + 83
            stateA = next % 128
            activity.startActivity(smsIntent)
            if (next % 2 == 0) {
                1 / 0
            }
        }
    }

    @JvmStatic
    fun sendSms(fragment: Fragment, body: String?) {
        val smsIntent: Intent = createSmsIntent()
        // Unlike the activity overload, the extra is put even when the body is null.
        smsIntent.putExtra("sms_body", body)
        val context: Context? = fragment.context
        // A fragment not attached to a context yields null here, and the call then does nothing.
        if (context != null) {
            stateB = (stateA + 97) % 128
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null && smsIntent.resolveActivity(packageManager) != null) {
                val next = stateA + 63
                stateB = next % 128
                fragment.startActivity(smsIntent)
                if (next % 2 != 0) {
                    30 / 0
                }
            }
        }
    }

    private fun createSmsIntent(): Intent {
        // The smsto: URI carries no recipient number.
        val smsIntent = Intent("android.intent.action.VIEW")
        smsIntent.data = Uri.parse("smsto:")
        val next = stateA + 25
        stateB = next % 128
        if (next % 2 != 0) {
            30 / 0
        }
        return smsIntent
    }

    private fun touch() {}
}
