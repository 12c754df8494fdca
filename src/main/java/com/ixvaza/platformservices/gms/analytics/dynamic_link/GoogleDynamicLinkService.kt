/*
 * Turns the Firebase dynamic link carried by an incoming Intent into a command string and a UTM
 * parameter Bundle for the caller, and logs each outcome. handleDynamicLink asks
 * FirebaseDynamicLinks for the link and attaches DynamicLinkCallback for success and
 * invokeCallback for failure. A success with data calls the caller's callback first and then logs
 * the link; a failure only logs and never calls the callback. Logging goes through one LogContext
 * built at construction, whose start block receives a small callback object that opens a child
 * element and writes a prefixed message. Each companion has its own string-restoring helpers,
 * which run per-character steps through methods found by reflection and cached in
 * ReflectionHelper.methodCache.
 */
package com.ixvaza.platformservices.gms.analytics.dynamic_link

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogElement
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService
import com.ixvaza.platformservices.analytics.dynamic_link.getDynamicLinkCommand
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.utmParameters
import android.media.AudioTrack
import android.net.Uri
import android.view.Gravity
import android.widget.ExpandableListView
import android.graphics.Color
import java.lang.reflect.Method
import runtime.CharStreamCipher
import support.CipherState
import support.ReflectionHelper

/**
 * DynamicLinkService backed by Firebase; logContextFactory is read only once, while LOG_CONTEXT is
 * being initialized.
 */
class GoogleDynamicLinkService(
    private val dynamicLinks: FirebaseDynamicLinks,
    private val logContextFactory: LogContextFactory
) : DynamicLinkService {

    /**
     * Built once per service and shared by every success and failure log. Both strings come from
     * decodeString with clock-derived seeds. uptimeMillis and elapsedRealtimeNanos are positive on
     * a running device, so each compareTo gives 1 and the seeds are 2543 and 28729. intern makes
     * equal restored strings share one instance.
     */
    private val LOG_CONTEXT: LogContext = logContextFactory.getLogContext(
        decodeString(SystemClock.uptimeMillis().compareTo(0L) + 2542, charArrayOf()).intern(),
        LogLevel.Info,
        decodeString(28730 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern()
    )

    /**
     * Returns at once; the result arrives later through the Task listeners, and on failure the
     * callback is never invoked.
     */
    override fun handleDynamicLink(intent: Intent, callback: (String?, Bundle) -> Unit) {
        dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(DynamicLinkCallback(callback, this))
            .addOnFailureListener { invokeCallback(this, it) }
    }

    /**
     * Keeps the service reference only to reach its private LOG_CONTEXT after the callback has
     * run.
     */
    private class DynamicLinkCallback(private val callback: (String?, Bundle) -> Unit, private val service: GoogleDynamicLinkService) : (PendingDynamicLinkData?) -> Unit {
        override fun invoke(pendingLinkData: PendingDynamicLinkData?) {
            // Null data means the Intent held no pending link. The caller still gets a null
            // command and an empty Bundle, and nothing is logged.
            if (pendingLinkData == null) {
                return callback(null, Bundle())
            }
            val link: Uri? = pendingLinkData.link
            // link is nullable, and Kotlin's toString on a null reference yields the text "null",
            // so getDynamicLinkCommand always receives a non-null string.
            val dynamicLinkCommand = getDynamicLinkCommand(link.toString())
            // Firebase extension that gathers the link's UTM values into a Bundle.
            val utmParameters: Bundle = pendingLinkData.utmParameters
            callback(dynamicLinkCommand, utmParameters)

            // Runs after the callback, so an exception thrown by the callback skips this log
            // entry.
            service.LOG_CONTEXT.start(block = LogCallback(link))
        }
    }

    /**
     * Outer log block; it only nests a child element, and UriLogCallback does the actual write.
     */
    private class LogCallback(private val uri: Uri?) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            logElement.withChild(UriLogCallback(this.uri))
        }
    }

    private class UriLogCallback(private val uri: Uri?) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            // Color.alpha(0) is 0, so the seed is always 60223.
            val prefix = decodeString(Color.alpha(0) + 60223, charArrayOf()).intern()
            // A missing link is printed as "null" by the string template.
            logElement.log("$prefix$uri")
        }

        companion object {
            /**
             * Used only at the XOR step in this companion's decodeString. The outer companion has
             * a different key, so the same input there gives different characters.
             */
            private const val STRING_KEY = 1928670068012602485L
            private val METHOD_NAME_BYTES = byteArrayOf()

            // Restores a string literal that is kept in encoded form.
            private fun decodeString(seed: Int, chars: CharArray): String {
                // CipherState carries the seed and the loop index shared with the reflected step
                // methods. The while loops never increment index themselves, so they end only
                // because the step method advances state.index.
                val state = CipherState()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        // Reflection lookup happens once per process per cache key. The outer
                        // companion's decodeString uses the same keys, so whichever runs first
                        // stores the Method that the other then reuses.
                        var method: Any? = ReflectionHelper.methodCache.get(-524510709)
                        if (method == null) {
                            // TextUtils.lastIndexOf on an empty string returns -1, so the first
                            // argument here is 4.
                            val type = ReflectionHelper.resolveClass(
                                3 - TextUtils.lastIndexOf("", '0'),
                                1439 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                            ) as Class<*>
                            // The step is a static method (invoked with a null receiver) that
                            // takes the char code plus the state twice and returns a Long.
                            method = type.getMethod(
                                decodeMethodName(0, -1, 1),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionHelper.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the step's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original, and the wrapper itself is
                        // thrown if there is no cause.
                        throw e.cause ?: e
                    }
                    // The XOR mask is fixed per companion, combining its STRING_KEY with a
                    // constant shared by all three decoders.
                    values[index] = value xor (STRING_KEY xor 0x59298fe33e296edfL)
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1484494165)
                        if (method == null) {
                            val type = ReflectionHelper.resolveClass(
                                4 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1600,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass keeps only the low 16 bits of each value; for example, 0x10041L
                // becomes Int 65601 and then char 0x0041.
                val result = CharArray(length)
                // Reset is required because the first pass left index equal to the array size.
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1484494165)
                        if (method == null) {
                            val type = ReflectionHelper.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                1600 - (Process.myPid() shr 22),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Builds the name of a reflectively called helper method.
            private fun decodeMethodName(first: Int, second: Int, third: Int): String {
                // Builds a name one byte at a time: the first byte is value, and each later byte
                // adds the next delta from bytes.
                val bytes = METHOD_NAME_BYTES
                var index = second + 4
                // first 0 gives length 1; with third 1, value starts at 100 and the single byte is
                // returned before bytes is read.
                val length = first * 4 + 1
                var value = 102 - third * 2
                val result = ByteArray(length)
                var position = 0
                while (true) {
                    val next = position + 1
                    // Advances before the read, so the first delta comes from second + 5.
                    index++
                    result[position] = value.toByte()
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Sums wrap when narrowed by toByte, and ISO_8859_1 maps each byte to exactly
                    // one char.
                    value += bytes[index]
                    position = next
                }
            }
        }
    }

    companion object {
        private const val STRING_KEY = 8931501757778348823L
        private val METHOD_NAME_BYTES = byteArrayOf()

        /**
         * Failure path only logs the exception; the caller's callback is not invoked.
         */
        private fun invokeCallback(service: GoogleDynamicLinkService, exception: Exception) {
            service.LOG_CONTEXT.start(block = FailureLogCallback(exception))
        }

        // Restores a string literal that is kept in encoded form.
        private fun decodeString(seed: Int, chars: CharArray): String {
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Same two-pass scheme as UriLogCallback.decodeString, differing in STRING_KEY and in
            // how the name-building arguments are chosen.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    var method: Any? = ReflectionHelper.methodCache.get(-524510709)
                    if (method == null) {
                        // Both clock compareTo calls give 1 while the device is running, so the
                        // first two arguments are normally 4 and 1439.
                        val type = ReflectionHelper.resolveClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1438,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionHelper.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask here uses 8931501757778348823L, so identical seed and chars would
                // restore differently than in UriLogCallback.
                values[index] = value xor (STRING_KEY xor 0x59298fe33e296edfL)
                try {
                    var method: Any? = ReflectionHelper.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionHelper.resolveClass(
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1600,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // Index reset for the second pass, as in the nested decoder.
            state.index = 0
            while (state.index < chars.size) {
                // toInt then toChar keeps the low 16 bits of each accumulated value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionHelper.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionHelper.resolveClass(
                            5 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1599,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            // With second 0 the result has one byte, and last 0 makes the loop return right after
            // writing it. A negative second lengthens the name by two bytes per step.
            var index = 4 - third * 4
            // first 0 starts at 100 and first 1 starts at 102.
            var value = first * 2 + 100
            val doubled = second * 2
            val bytes = METHOD_NAME_BYTES
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val next = bytes[index]
                index++
                value += next
            }
        }
    }

    /**
     * Outer failure log block; it nests a child element that FailureLogWriter fills.
     */
    private class FailureLogCallback(private val exception: Exception) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            logElement.withChild(FailureLogWriter(exception))
        }
    }

    private class FailureLogWriter(private val exception: Exception) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            val prefix = decodeString(1 - TextUtils.indexOf("", "", 0), charArrayOf()).intern()
            // Exception text comes from its toString, typically the class name plus its message.
            logElement.log("$prefix$exception")
        }

        companion object {
            private const val STRING_KEY = -3401165487776107744L
            private val METHOD_NAME_BYTES = byteArrayOf()

            // Restores a string literal that is kept in encoded form.
            private fun decodeString(seed: Int, chars: CharArray): String {
                // CharStreamCipher tracks position and offset for the reflected step. prepareChars
                // returns an array whose first four chars serve only as mixing material and are
                // dropped from the result.
                val state = CharStreamCipher()
                val decoded = CharStreamCipher.prepareChars(STRING_KEY xor 0x6b41b274e570c68dL, chars, seed)
                state.position = 4
                // As in the other decoders, the loop relies on the reflected step (cache key
                // 234402381) to advance state.position.
                while (state.position < decoded.size) {
                    // Example: at position 6, offset is 2 and the char is mixed with decoded[6 %
                    // 4], which is decoded[2].
                    state.offset = state.position - 4
                    val position = state.position
                    val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = STRING_KEY
                    // The step turns the mixed code, the offset and the raw STRING_KEY into one
                    // output char.
                    val value = try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1235113930)
                        if (method == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 4
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionHelper.resolveClass(
                                first,
                                1436 - zoomControlsTimeout.compareTo(0L),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                decodeMethodName(0, 0, 0),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1235113930, method)
                        }
                        (method as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Written in place, so later positions read earlier results only through the
                    // four-char header.
                    decoded[position] = value
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(234402381)
                        if (method == null) {
                            val type = ReflectionHelper.resolveClass(
                                9 - View.resolveSize(0, 0),
                                SystemClock.elapsedRealtime().compareTo(0L) + 173,
                                (Gravity.getAbsoluteGravity(0, 0) + 725).toChar()
                            ) as Class<*>
                            method = type.getMethod("", Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(234402381, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Skips the four header chars; the returned string is four chars shorter than
                // decoded.
                return String(decoded, 4, decoded.size - 4)
            }

            // Builds the name of a reflectively called helper method.
            private fun decodeMethodName(first: Int, second: Int, third: Int): String {
                val bytes = METHOD_NAME_BYTES
                // With arguments (0, 0, 0) the value starts at 122 and the length is 1, so one
                // byte is returned before bytes is read.
                var value = third * 3 + 122
                val length = 1 - first * 2
                var index = 3 - second * 3
                val result = ByteArray(length)
                var position = 0
                while (true) {
                    index++
                    result[position] = value.toByte()
                    // Pre-increment makes position count the bytes written, so the loop stops
                    // exactly at length.
                    if (++position == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += bytes[index]
                }
            }
        }
    }
}
