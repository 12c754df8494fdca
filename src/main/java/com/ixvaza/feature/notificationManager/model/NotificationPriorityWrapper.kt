package com.ixvaza.feature.notificationManager.model

import androidx.core.app.NotificationCompat

/**
 * The priority of a notification on Android 7 and earlier (later versions use the channel's
 * importance).
 */
enum class NotificationPriorityWrapper(val value: Int) {
    HIGH(NotificationCompat.PRIORITY_HIGH)
}
