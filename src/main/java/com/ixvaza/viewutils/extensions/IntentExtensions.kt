package com.ixvaza.viewutils.extensions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixvaza.viewutils.R

/**
 * Attempts to start an Activity using this Intent. If no app can handle the Intent and [showError] is `true`,
 * a Toast is shown. If provided, a [messageRes] is included in the "no app found" message.
 *
 * @param context The Context used to start the Activity.
 * @param showError Whether to display a Toast if no app can handle the Intent.
 * @param messageRes Optional string resource to use in the context-specific error message.
 */
@JvmOverloads
fun Intent.tryStartActivity(
    context: Context,
    showError: Boolean = true,
    @StringRes messageRes: Int? = null
) {
    // Checking resolveActivity first avoids an ActivityNotFoundException when no app can handle
    // the intent.
    if (this.resolveActivity(context.packageManager) == null) {
        if (showError) {
            val message = if (messageRes != null) {
                // The given resource is resolved first and inserted into the "no app found for"
                // message as its format argument.
                context.getString(R.string.no_app_found_for, context.getString(messageRes))
            } else {
                context.getString(R.string.no_app_found)
            }

            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    } else {
        // Called with a non-Activity context, this may need FLAG_ACTIVITY_NEW_TASK on the intent.
        context.startActivity(this)
    }
}
