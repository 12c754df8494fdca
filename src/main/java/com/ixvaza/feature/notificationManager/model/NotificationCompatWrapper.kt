package com.ixvaza.feature.notificationManager.model

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import o.getOpPackageName

 class NotificationCompatWrapper internal constructor() {
    class Builder(context: Context, channelWrapper: NotificationChannelWrapper? = null) {
        private val builder: getOpPackageName.CipherOutputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelWrapper != null) {
            getOpPackageName.CipherOutputStream(context, channelWrapper.id)
        } else {
            getOpPackageName.CipherOutputStream(context)
        }

        var id: Int = 0
        var contentTitle: CharSequence? = ""
            private set
            get() {
                return field
            }

        fun setContentTitle(value: CharSequence?): NotificationCompatWrapper.Builder {
            contentTitle = value
            return apply {
                builder.createTranslationAppearAnimator(value)
            }
        }

        var contentText: CharSequence? = ""
            private set
            get() {
                return field
            }

        fun setContentText(value: CharSequence?): NotificationCompatWrapper.Builder {
            contentText = value
            return apply {
                builder.CipherOutputStream(value)
            }
        }

        var imageUri: Uri? = null
            private set
            get() {
                return field
            }

        fun setImageUri(value: Uri?): NotificationCompatWrapper.Builder {
            imageUri = value
            return apply {}
        }

        var ticker: CharSequence? = ""
            private set
            get() {
                return field
            }

        fun setTicker(value: CharSequence?): NotificationCompatWrapper.Builder {
            ticker = value
            return apply {
                builder.isValidPerfMetric(value)
            }
        }

        var style: getOpPackageName.FlowableBufferPublisherBufferExactSubscriber = getOpPackageName.isValidPerfMetric().addByteArrays("")
            private set
            get() {
                return field
            }

        fun setStyle(value: getOpPackageName.FlowableBufferPublisherBufferExactSubscriber): NotificationCompatWrapper.Builder {
            style = value
            return apply {
                builder.isValidPerfMetric(value)
            }
        }

        var smallIcon: Int? = null
            private set
            get() {
                return field
            }

        fun setSmallIcon(value: Int): NotificationCompatWrapper.Builder {
            smallIcon = value
            return apply {
                builder.addByteArrays(value)
            }
        }

        var color: Int? = null
            private set
            get() {
                return field
            }

        fun setColor(value: Int): NotificationCompatWrapper.Builder {
            color = value
            return apply {
                builder.CipherOutputStream(value)
            }
        }

        var channel: NotificationChannelWrapper = NotificationChannelWrapper()
            private set
            get() {
                return field
            }

        fun setChannel(value: NotificationChannelWrapper): NotificationCompatWrapper.Builder {
            channel = value
            return apply {
                builder.addByteArrays(value.id)
            }
        }

        var priority: NotificationPriorityWrapper = NotificationPriorityWrapper.HIGH
            private set
            get() {
                return field
            }

        fun setPriority(value: NotificationPriorityWrapper): NotificationCompatWrapper.Builder {
            priority = value
            return apply {
                builder.JCERSAPublicKey(value.value)
            }
        }

        var autoCancel: Boolean = false
            private set
            get() {
                return field
            }

        fun setAutoCancel(value: Boolean): NotificationCompatWrapper.Builder {
            autoCancel = value
            return apply {
                builder.isValidPerfMetric(value)
            }
        }

        var onlyAlertOnce: Boolean = false
            private set
            get() {
                return field
            }

        fun setOnlyAlertOnce(value: Boolean): NotificationCompatWrapper.Builder {
            onlyAlertOnce = value
            return apply {
                builder.createTranslationAppearAnimator(value)
            }
        }

        var contentIntent: PendingIntent? = null
            get() {
                return field
            }
            set(value) {
                field = value
                builder.lz_(value)
            }

        fun build(): Notification {
            return builder.lx_()
        }
    }
}
