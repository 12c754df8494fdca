/*
 * Builds and posts a notification whose tap opens the splash screen through a task back stack,
 * after making sure its channel exists. When the builder carries an image URI, Picasso loads it in
 * the background and the notification is posted from the load callbacks: with a big-picture style
 * if a bitmap arrives, or plain if it doesn't. Without a URI it is posted at once. Targets are
 * held in a set between the load request and its callback. The companion's helpers build strings
 * at run time from char and byte data, looking up reflective methods and caching them in
 * ReflectionCache.
 */
package com.ixvaza.feature.notificationManager.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.feature.activityNavigation.navigation.ActivityNavigation
import com.ixvaza.feature.notificationManager.model.NotificationChannelWrapper
import com.ixvaza.feature.notificationManager.model.NotificationCompatWrapper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.reflect.Method
import support.DecryptionState
import androidx.core.app.TaskStackBuilder
import androidx.core.app.NotificationCompat
import support.ReflectionCache
import org.koin.java.KoinJavaComponent.inject

internal class NotificationProcessor(private val context: Context) {
    /**
     * Koin resolves this lazily, so the dependency is first looked up when notify reads its value.
     */
    private val navigationProvider = inject<ActivityNavigation>(ActivityNavigation::class.java)
    private val notificationManager = NotificationManagerWrapper(context)
    // Picasso holds a target weakly: each image target is kept here until its callback has run
    private val pendingTargets = mutableSetOf<Target>()

    fun notify(notificationCompatBuilder: NotificationCompatWrapper.Builder) {
        val navigation: ActivityNavigation = navigationProvider.value
        val intent = navigation.getSplashIntent()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .build(context)

        // The channel is registered before posting because Android 8 and later does not show a
        // notification whose channel is missing.
        notificationManager.createNotificationChannel(notificationCompatBuilder.channel)

        val stackBuilder = TaskStackBuilder.create(context).addNextIntent(intent)
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent. Both
        // branches use request code 0 with FLAG_UPDATE_CURRENT, so a later notify updates the
        // extras of the same pending intent.
        notificationCompatBuilder.contentIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        val url = notificationCompatBuilder.imageUri

        // With a URI, posting waits for an image callback. Because the block yields Unit, the
        // elvis branch runs only when url is null.
        url?.let {
            try {
                Picasso.get().load(it).into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // Dropping the target here releases the strong reference once Picasso has
                        // delivered a result.
                        pendingTargets.remove(this)
                        // A null bitmap still posts the notification, just without the big-picture
                        // style.
                        bitmap?.let { b ->
                            val bigPictureStyle =
                                NotificationCompat.BigPictureStyle().bigPicture(b)
                            notificationCompatBuilder.setStyle(bigPictureStyle)
                        }

                        displayNotification(notificationCompatBuilder)

                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        pendingTargets.remove(this)
                        // If the load fails, the notification is posted without an image rather
                        // than dropped.
                        displayNotification(notificationCompatBuilder)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }.also { target -> pendingTargets.add(target) })
            } catch (e: Exception) {
                // Calls a no-argument method on the exception whose name is stored encrypted
                try {
                    val methodName = decryptString(-Process.getGidForName(""), charArrayOf())
                    Throwable::class.java.getMethod(methodName).invoke(e)
                } catch (t: Throwable) {
                    // Reflection wraps errors thrown by the invoked method, so the underlying
                    // cause is rethrown when there is one.
                    throw t.cause ?: t
                }
            }
            Unit
        } ?: kotlin.run {
            notificationManager.notify(
                notificationCompatBuilder.id,
                notificationCompatBuilder.build()
            )
        }

    }

    fun createChannel(channel: NotificationChannelWrapper){
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Posts under the builder's id, so a later post with the same id replaces this notification.
     */
    private fun displayNotification(builder: NotificationCompatWrapper.Builder) {
        notificationManager.notify(builder.id, builder.build())
    }

    companion object {

        private val cipherBytes = byteArrayOf()
        private const val keyOffset = 5
        /**
         * The key is passed to every character transform, and it is XORed with a constant for the
         * initial preparation.
         */
        private var stringKey: Long = 5423321257858206620L

        // Decrypts an obfuscated string; the per-character transform and the step
        // method are resolved reflectively and cached
        private fun decryptString(seed: Int, encrypted: CharArray): String {
            // Characters from index 4 onward are rewritten in place. The first four act as a
            // repeating mask and are cut from the result.
            val state = DecryptionState()
            val chars = DecryptionState.prepare(stringKey xor 0x6b41b274e570c68dL, encrypted, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with one of the first four, chosen by index mod 4,
                // before the transform. The transform also gets the character's offset into the
                // payload and the key; for example, index 6 is mixed with chars[2] and has offset
                // 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                try {
                    // The transform is looked up once and cached under a fixed id, so later
                    // characters and calls reuse it.
                    var transform: Any? = ReflectionCache.methods.get(-1235113930)
                    if (transform == null) {
                        val transformClass = ReflectionCache.loadClass(
                            4 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1435,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        // Here nameSeed is 0, nameStart is -1 and the count is 0, so
                        // decodeMethodName returns a one-character name.
                        val nameSeed = (keyOffset - 5).toByte()
                        val nameStart = (nameSeed - 1).toByte()
                        transform = transformClass.getMethod(
                            decodeMethodName(nameSeed, nameStart, (nameStart + 1).toByte().toShort()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, transform)
                    }
                    chars[position] = (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body never changes state.index itself, so the loop only moves forward
                // through this second cached method, which is invoked with the state as both
                // arguments.
                try {
                    var advance: Any? = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
                            173 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four leading mask characters.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Produces count * 3 + 1 bytes. The first byte is 122 - 2 * seed, and each later byte
         * subtracts the cipher byte at the next position, starting at start + 5. For example,
         * count 1 yields four bytes.
         */
        private fun decodeMethodName(seed: Byte, start: Byte, count: Short): String {
            val last = count * 3
            val data = cipherBytes
            var position = start + 4
            var value = 122 - seed * 2
            val decoded = ByteArray(last + 1)
            var i = 0
            while (true) {
                decoded[i] = value.toByte()
                position++
                if (i == last) {
                    break
                }
                i++
                value += -data[position]
            }
            // Each byte becomes the char with the same low eight bits
            return String(CharArray(decoded.size) { Char(decoded[it].toInt() and 0xff) })
        }
    }
}
