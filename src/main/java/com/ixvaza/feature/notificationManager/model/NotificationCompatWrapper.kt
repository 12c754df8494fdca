/*
 * Wraps NotificationCompat.Builder so that callers set notification fields through chained setters
 * while the wrapper keeps a readable copy of each value. Each setter method stores its value in a
 * property with a private setter, forwards the value to the inner builder where it has a
 * counterpart, and returns this Builder so calls can be chained. build() returns what the inner
 * builder makes from the values forwarded so far. Defaults held in the properties are not pushed
 * to the inner builder until the matching setter is called.
 */
package com.ixvaza.feature.notificationManager.model

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat

 /**
  * Holds only the nested Builder, and its internal constructor limits creating instances to this
  * module.
  */
 class NotificationCompatWrapper internal constructor() {
    class Builder(context: Context, channelWrapper: NotificationChannelWrapper? = null) {
        /**
         * The channel id goes to the constructor only on API 26 (O) or later and only when a
         * wrapper is given. Otherwise the context-only constructor is used, and setChannel can
         * still attach an id later.
         */
        private val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelWrapper != null) {
            NotificationCompat.Builder(context, channelWrapper.id)
        } else {
            NotificationCompat.Builder(context)
        }

        /**
         * This is public and mutable but is never passed to the inner builder, so build() does not
         * see it.
         */
        var id: Int = 0
        var contentTitle: CharSequence? = ""
            private set
            get() {
                return field
            }

        fun setContentTitle(value: CharSequence?): NotificationCompatWrapper.Builder {
            contentTitle = value
            // apply runs the block on this Builder and returns the same instance, which is what
            // lets the setters chain.
            return apply {
                builder.setContentTitle(value)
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
                builder.setContentText(value)
            }
        }

        var imageUri: Uri? = null
            private set
            get() {
                return field
            }

        fun setImageUri(value: Uri?): NotificationCompatWrapper.Builder {
            imageUri = value
            // The value is only stored here. Nothing reaches the inner builder, so build() output
            // does not depend on it.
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
                builder.setTicker(value)
            }
        }

        /**
         * The default is an empty big-text style kept only in this property. The inner builder
         * gets a style only once setStyle is called.
         */
        var style: NotificationCompat.Style = NotificationCompat.BigTextStyle().bigText("")
            private set
            get() {
                return field
            }

        fun setStyle(value: NotificationCompat.Style): NotificationCompatWrapper.Builder {
            style = value
            return apply {
                builder.setStyle(value)
            }
        }

        /**
         * Stays null until setSmallIcon is called, so a null value means no icon has been passed
         * to the inner builder.
         */
        var smallIcon: Int? = null
            private set
            get() {
                return field
            }

        fun setSmallIcon(value: Int): NotificationCompatWrapper.Builder {
            smallIcon = value
            return apply {
                builder.setSmallIcon(value)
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
                builder.setColor(value)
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
                // The channel id is forwarded on every API level. On versions below O,
                // NotificationCompat does not use it.
                builder.setChannelId(value.id)
            }
        }

        /**
         * The HIGH default is not forwarded. The inner builder keeps its own priority until
         * setPriority passes value.value.
         */
        var priority: NotificationPriorityWrapper = NotificationPriorityWrapper.HIGH
            private set
            get() {
                return field
            }

        fun setPriority(value: NotificationPriorityWrapper): NotificationCompatWrapper.Builder {
            priority = value
            return apply {
                builder.setPriority(value.value)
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
                builder.setAutoCancel(value)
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
                builder.setOnlyAlertOnce(value)
            }
        }

        /**
         * Unlike the other fields, this has a public setter that forwards to the inner builder. It
         * is set by assignment rather than by a chained call.
         */
        var contentIntent: PendingIntent? = null
            get() {
                return field
            }
            set(value) {
                field = value
                builder.setContentIntent(value)
            }

        /**
         * Each call builds from the inner builder's current state, so setters called after one
         * build() call affect the next one.
         */
        fun build(): Notification {
            return builder.build()
        }
    }
}
