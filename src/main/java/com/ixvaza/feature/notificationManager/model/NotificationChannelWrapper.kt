package com.ixvaza.feature.notificationManager.model

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * The channel a notification is posted on (Android 8 and later): its id, the name the user sees in
 * the settings, and its importance.
 */
class NotificationChannelWrapper(
    val id: String = DEFAULT_ID,
    val name: CharSequence = DEFAULT_NAME,
    val importance: Int = NotificationManager.IMPORTANCE_HIGH
) {
    /** The platform channel, or null below Android 8, which has no channels. */
    fun toNotificationChannel(): NotificationChannel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannel(id, name, importance) else null

    private companion object {
        const val DEFAULT_ID = "default"
        const val DEFAULT_NAME = "Notifications"
    }
}
