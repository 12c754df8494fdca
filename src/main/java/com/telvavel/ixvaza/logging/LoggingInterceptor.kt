/*
 * Logs each HTTP exchange that passes through an OkHttp chain. The request body is copied into a
 * buffer, recorded as a message in the shared NetworkMessageLogger, and written with its headers
 * to a LogContext. The call then proceeds, and the response body is read from a clone of its
 * peeked buffer and recorded the same way. The default charset and the log context's name come
 * from strings decoded when the instance is built, so decodeString runs before intercept can be
 * called. Reflected helper methods used by the decoder are cached in ReflectionCache under fixed
 * integer keys and are looked up only when their key is absent.
 */
package com.telvavel.ixvaza.logging

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel

import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset

import support.DecodeState
import support.ReflectionCache

import okhttp3.Interceptor
import okio.Buffer

/**
 * Holds no per-call state: the NetworkMessageLogger and the LogContext are shared by every call
 * this interceptor handles.
 */
class LoggingInterceptor(
    private val networkMessageLogger: NetworkMessageLogger,
    logContextFactory: LogContextFactory
) : Interceptor {

    private companion object {
        const val TAG = "LoggingInterceptor"

        // Key mixed into every decoded character
        private var decodeKey = 0
        private val methodNameData = byteArrayOf()

        /**
         * Runs when the companion is first initialised, before any instance field calls
         * decodeString, so the decoder sees the key assigned here rather than the field's initial
         * value.
         */
        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = 1640644265
        }

        // Decodes an embedded string; the result is written to out[0]
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, shift: Int, data: CharArray, out: Array<Any?>) {
            // For each position, the loop adds offset to the input character and replaces it with
            // the result of a reflected static method called with that code and decodeKey. It then
            // passes the shared DecodeState as both arguments to a second reflected method.
            // Nothing in this loop increments state.index, so progress depends on that second call
            // advancing it.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = decodeKey
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    // On a cache miss, the class comes from ReflectionCache.loadClass and the
                    // method name from decodeMethodName, and the Method is stored so later
                    // characters skip the lookup.
                    var method = ReflectionCache.methods[-697320721]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            303 - View.combineMeasuredStates(0, 0),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-697320721] = method
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to surface the underlying failure; otherwise the
                    // throwable itself propagates.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[-1901586004]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            39 - View.MeasureSpec.getMode(0),
                            406 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            Color.green(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by shift, moving the first shift characters to the end: length 5 with
            // shift 2 turns abcde into cdeab. The shift must not exceed length, or the array
            // copies get a negative length and throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses the rotated text into a new array; as in the first loop, the index advances
            // only through the reflected call that receives state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods[-1901586004]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 38,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 407,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 1, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds a method name from the embedded byte data; the result is written to out[0]
        private fun decodeMethodName(seed: Short, step: Int, base: Byte, out: Array<Any?>) {
            // Each step stores the running value as a byte, then subtracts the next data byte from
            // it, stopping once index equals last, which is minus three times seed. With seed 0,
            // as every caller here passes, the array holds one byte and data is never read.
            var value = base + 72
            val scaled = seed * 3
            val data = methodNameData
            var pos = 3 - step * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (data == null) {
                index = -1
                value = -pos + last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                pos++
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -data[pos] + value
            }
        }
    }

    /**
     * Default charset for bodies whose content type is missing or declares no charset. It is
     * resolved with Charset.forName from a decoded name, which throws if the name is unsupported.
     */
    private val UTF8: Charset = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            View.combineMeasuredStates(0, 0) + 5,
            Color.green(0) + 189,
            false,
            4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            charArrayOf(),
            out
        )
        Charset.forName((out[0] as String).intern())
    }
    /**
     * Obtained once per interceptor at Debug level under a decoded name; every request and
     * response entry written by intercept goes through it.
     */
    private val mLogger: LogContext = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            Color.alpha(0) + 18,
            KeyEvent.normalizeMetaState(0) + 225,
            true,
            17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            charArrayOf(),
            out
        )
        logContextFactory.getLogContext((out[0] as String).intern(), LogLevel.Debug)
    }
    /**
     * Limit for copying a request body, and the byte count requested from the response source
     * before its buffer is peeked.
     */
    private val MAX_BUFFER_SIZE = 1000000L

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val request = chain.request()
        val headers = chain.request().headers
        val requestBody = request.body
        var requestBufferedBody: Buffer? = Buffer()
        // OkHttp reports an unknown length as -1, so such request bodies are copied in full along
        // with any below the limit. Longer bodies are replaced by a fixed placeholder text.
        if (requestBody != null) {
            if (requestBody.contentLength() < MAX_BUFFER_SIZE) {
                requestBody.writeTo(requestBufferedBody!!)
            } else {
                requestBufferedBody!!.write("body too long...".toByteArray())
            }
        }
        val requestContentType = requestBody?.contentType()
        // charset(UTF8) returns the charset declared in the content type and falls back to UTF8
        // when none is declared.
        var requestCharset: Charset? = if (requestContentType != null) requestContentType.charset(UTF8) else UTF8
        // Reading from a clone leaves requestBufferedBody itself unread.
        val requestMsg = Request(request.url.toString(), requestBufferedBody!!.clone().readString(requestCharset!!), request.method)
        networkMessageLogger.log(requestMsg)
        // Header names go into the message text while their values, and the body, go through
        // logSensitive as separate arguments.
        mLogger.start("Intercept ${requestMsg.url}") {
            for (i in 0 until headers.size) {
                withChild { logSensitive("with header: ${headers.name(i)}", headers.value(i)) }
            }
            withChild { logSensitive("with body", requestMsg.body) }
        }

        val response: okhttp3.Response
        // A failed call is logged and rethrown unchanged, so networkMessageLogger gets no response
        // message for it.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            mLogger.log("<-- HTTP FAILED: $e")
            throw e
        }

        val responseBody = response.body
        val responseHeaders = response.headers
        val source = responseBody?.source()
        // request asks the source to buffer up to MAX_BUFFER_SIZE bytes without consuming them.
        // Reading a clone of that buffer therefore leaves the body intact for whoever receives the
        // response.
        source?.request(MAX_BUFFER_SIZE)
        val buffer = source?.buffer()
        val contentType = responseBody?.contentType()
        // Without a response content type the request's charset is reused
        var charset: Charset? = if (contentType != null) contentType.charset(UTF8) else requestCharset
        if (responseBody != null) {
            // Only bodies with a positive declared length are recorded; a length of 0 or -1
            // (unknown) skips both networkMessageLogger and mLogger for the response.
            if (responseBody.contentLength() > 0L) {
                val responseMsg = Response(
                    response.request.url.toString(),
                    response.code,
                    buffer?.clone()!!.readString(charset!!)
                )
                networkMessageLogger.log(responseMsg)

                mLogger.start("Intercept ${responseMsg.url}") {
                    for (i in 0 until responseHeaders.size) {
                        // Response header values go to plain log, unlike request header values,
                        // which go through logSensitive.
                        withChild { log("with header: ${responseHeaders.name(i)} ${responseHeaders.value(i)}") }
                    }
                    withChild { log("with httpCode: ${responseMsg.httpCode}") }
                    withChild { logSensitive("with response body", responseMsg.body) }
                }
            }
        }

        return response
    }

}
