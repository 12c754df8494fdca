/*
 * Turns one server-sent-events request into a single suspend result. onRequest builds an OkHttp
 * request, wraps it in a RealServerSentEvent whose listener logs each callback, and enqueues its
 * call through FirebasePerfOkHttpClient with a RealServerSentEventCallback. A message resumes the
 * coroutine with a status from getSSEStatus and then closes the stream, while a close that comes
 * first resumes with OnClosed. The started stream is kept in connection so closeSseConnection can
 * close it from outside. The companion helpers build the logger's third argument once, when the
 * instance is constructed.
 */
package com.telvavel.ixvaza.core.sse

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.sse.response.SSEResponse
import com.telvavel.ixvaza.core.sse.response.SSEResponseStatus
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import support.CharCipherState
import support.RealServerSentEvent
import support.RealServerSentEventCallback
import support.ReflectionCache
import support.ServerSentEvent
import support.SseClient
import okhttp3.Request
import okhttp3.Response

class SingleMessageSSEListener(logContextFactory: LogContextFactory) {
    private val logger: LogContext = logContextFactory.getLogContext(
        "SingleMessageSSEListener",
        LogLevel.Debug,
        decodeString(TextUtils.indexOf("", '0') + 1, charArrayOf()).intern()
    )
    /**
     * Holds the stream from the latest onRequest call. It is null until the first call and is not
     * reset after closing.
     */
    private var connection: ServerSentEvent? = null

    /**
     * Suspends until either onMessage or onClosed resumes the continuation; the call itself runs
     * asynchronously after being enqueued.
     */
    suspend fun onRequest(url: String): SSEResponseStatus = suspendCancellableCoroutine { cont ->
        val request = Request.Builder().url(url).build()
        val event = RealServerSentEvent(request, object : ServerSentEvent.Listener {

            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                logger.log("onOpen ${sse?.request()?.url} : ${response?.message}")
            }

            override fun onMessage(sse: ServerSentEvent?, id: String, event: String, message: String) {
                logger.log("onMessage ${sse?.request()?.url} : $message")
                // The status is handed to the caller before the stream is closed. If closing then
                // triggers onClosed, the isActive check there keeps a second resume from
                // happening.
                cont.resume(getSSEStatus(id, event, message))
                closeSseConnection()
            }

            override fun onComment(sse: ServerSentEvent?, comment: String?) {
                logger.log("onComment ${sse?.request()?.url} : $comment")
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                return false
            }

            override fun onClosed(sse: ServerSentEvent?) {
                logger.log("onClosed ${sse?.request()?.url}")
                // Only resumes when no message has already done so, so a close after a message is
                // just logged.
                if (cont.isActive) cont.resume(SSEResponseStatus.OnClosed)
            }

            override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request): Request {
                logger.log("${originalRequest.url}")
                // Hands back the request unchanged, so a retry reuses the same URL and headers.
                return originalRequest
            }

            override fun onRetryError(sse: ServerSentEvent?, error: Throwable?, response: Response?): Boolean = true
        }).also {
            // The client is assigned before prepareCall, and the call that prepareCall sets up is
            // the event.call enqueued below.
            it.client = SseClient().client
            it.prepareCall(it.originalRequest)
        }

        FirebasePerfOkHttpClient.enqueue(event.call, RealServerSentEventCallback(event))

        // This is assigned only after enqueueing, so closeSseConnection called before this point
        // still sees the previous stream, or null.
        connection = event
    }

    /**
     * An empty message becomes OnError carrying that empty text. A message such as "ok" becomes
     * OnSuccess(SSEResponse(id, event, "ok")).
     */
    private fun getSSEStatus(id: String, event: String, message: String): SSEResponseStatus =
        if (message.isNotEmpty())
            SSEResponseStatus.OnSuccess(SSEResponse(id, event, message))
        else
            SSEResponseStatus.OnError(message)

    fun closeSseConnection() {
        // The safe call makes this a no-op when onRequest has never run.
        connection?.close()
    }

    private companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * Used two ways: xor-ed with a second constant for the initial decode, and passed
         * unchanged to the per-character method.
         */
        private const val cipherKey = -5036207329875331503L

        // Decodes an obfuscated string literal with the help of reflectively loaded cipher steps.
        fun decodeString(seed: Int, encoded: CharArray): String {
            val state = CharCipherState()
            val chars = CharCipherState.decode(cipherKey xor 0x6b41b274e570c68dL, encoded, seed)
            // The first four chars act as a header. Work starts at index 4, and offset counts from
            // 0 for the first char after the header.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is xor-ed with one of the four header chars, picked by index % 4. For
                // example, index 5 gives offset 1 and mixes chars[5] with chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val decodedChar: Char
                try {
                    // Reflective lookups are cached in ReflectionCache.methods under fixed keys,
                    // so the class load and getMethod run only on the first pass.
                    var charMethod = ReflectionCache.methods[-1235113930]
                    if (charMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1435,
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        charMethod = helperClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1235113930] = charMethod
                    }
                    decodedChar = (charMethod as Method).invoke(null, mixed, offset, cipherKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the underlying exception
                    // rather than the invocation wrapper.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    var stepMethod = ReflectionCache.methods[234402381]
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 9,
                            174 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (725 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[234402381] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars. An array of exactly four chars yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        fun decodeMethodName(shift: Int, start: Byte, length: Byte): String {
            val source = methodNameBytes
            // The result holds length * 4 + 1 bytes. Each byte is the running value, and each step
            // subtracts the next source byte from that value.
            val last = length * 4
            var sourceIndex = 4 - shift * 2
            var value = start * 2 + 122
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = -value + last
                sourceIndex++
            }
            while (true) {
                result[index] = value.toByte()
                // With length 0, as in the call above, last is 0 and the loop returns right away
                // with one byte equal to start * 2 + 122, so source is never read.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -source[sourceIndex] + value
                sourceIndex++
            }
        }
    }
}
