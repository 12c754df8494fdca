/*
 * Lets a single request override the chain's connect, read and write timeouts through request
 * headers. intercept reads three header values and parses each one that StringUtils.isEmptyText
 * does not reject as an int number of milliseconds. It then strips the three headers and proceeds
 * on a chain copy carrying the chosen timeouts. Header names come from decodeChars, which expands
 * its input with ByteDecoder and a key derived from seed, then rewrites each char from index 4 on
 * through reflected methods cached in ReflectionCache. decodeBytes builds those methods' names
 * from encodedBytes, and the companion's init sets seed before any decoding can run.
 */
package com.telvavel.ixvaza.interceptors

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import support.ByteDecoder
import support.ReflectionCache
import support.StringUtils

/**
 * OkHttp interceptor whose timeouts apply to the rest of the chain for this one call only.
 */
class TimeoutInterceptor : Interceptor {
    companion object {
        /**
         * Mixed into the expand key and passed as the third argument of every step call.
         */
        private var seed: Long = 0L
        private val encodedBytes = byteArrayOf()

        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"

        init {
            // Runs when the companion is first used, so seed is set before intercept can call
            // decodeChars.
            initSeed()
        }

        private fun initSeed() {
            seed = 953426889502717362L
        }

        // Decodes the chars from index 4 on; each step is a method looked up by
        // reflection and cached in ReflectionCache.
        private fun decodeChars(count: Int, indices: CharArray): String {
            val persistent = ByteDecoder()

            // decoded is the char array from ByteDecoder.expand, built from seed xor the constant,
            // the input chars and count.
            val decoded = ByteDecoder.expand(
                seed xor 0x6b41b274e570c68dL,
                indices,
                count
            )

            // The first four chars act as a rolling key and are never rewritten, because pos
            // starts at 4.
            persistent.pos = 4

            while (persistent.pos < decoded.size) {

                // back is the offset within the payload: pos 4 gives back 0, and pos 9 gives back
                // 5 with key char decoded[1].
                persistent.back = persistent.pos - 4

                val index = persistent.pos
                // Each payload char is xored with the key char at pos % 4 before being passed to
                // the step.
                val mixed = (decoded[persistent.pos].code xor decoded[persistent.pos % 4].code).toLong()
                val offset = persistent.back.toLong()
                val key = seed

                val decodedChar = try {
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(
                            52 - AndroidCharacter.getMirror('0').code,
                            Color.argb(0, 0, 0, 0) + 1435,
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameOffset: Byte = nameBase
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(nameBase, nameOffset.toShort(), nameOffset.toInt(), nameHolder)
                        // The step is a static method of three longs that returns the decoded
                        // char.
                        method = stepClass.getMethod(
                            nameHolder[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Written at the index captured before the advance call, which changes pos.
                decoded[index] = decodedChar

                // Moves the decoder on to the next char
                try {
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            9 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            174 - View.MeasureSpec.getMode(0),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, persistent, persistent)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Drops the four key chars, so decoded must hold at least four chars or String throws.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the given seed values and encodedBytes.
        private fun decodeBytes(length: Byte, mode: Short, base: Int, outputHolder: Array<Any?>) {
            // mode picks the first source byte read: mode 0 starts at source[4], and mode 1 starts
            // at source[1].
            var cursor = 4 - mode * 3
            // The output holds length*2+1 bytes, so length 2 gives five bytes and reads four
            // source bytes.
            val lastIndex = length * 2
            var accumulator = base * 2 + 122
            val source = encodedBytes
            val output = ByteArray(lastIndex + 1)
            var outputIndex = 0

            if (source == null) {
                accumulator += cursor
                cursor++
            }

            while (true) {
                // Each byte is stored before the end check, so the byte at lastIndex is written
                // before returning.
                output[outputIndex] = accumulator.toByte()
                if (outputIndex == lastIndex) {
                    outputHolder[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                outputIndex++
                val next = source[cursor]
                cursor++
                accumulator = next + accumulator
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // These start from the chain's current values, which are kept for any header that is
        // absent or empty.
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        // request.header returns the last value for the name, or null when it is absent, and the
        // counts for the first two names come to 1.
        val connectHeader = request.header(
            decodeChars(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), CharArray(0)).intern()
        )
        val readHeader = request.header(decodeChars(1 - Color.red(0), CharArray(0)).intern())
        val writeHeader = request.header(decodeChars(-TextUtils.indexOf("", '0', 0, 0), CharArray(0)).intern())

        if (connectHeader != null && !StringUtils.isEmptyText(connectHeader)) {
            // Integer.valueOf throws NumberFormatException for text that is not an integer, and
            // that exception escapes intercept.
            connectTimeout = Integer.valueOf(connectHeader)
        }

        if (readHeader != null && !StringUtils.isEmptyText(readHeader)) {
            readTimeout = Integer.valueOf(readHeader)
        }

        if (writeHeader != null && !StringUtils.isEmptyText(writeHeader)) {
            writeTimeout = Integer.valueOf(writeHeader)
        }

        // The sign of uptimeMillis becomes the count, which is 1 for any positive uptime.
        val uptimeMillis = SystemClock.uptimeMillis()
        // The control headers are removed so that they stay on the client side and do not reach
        // the server.
        val newReq = request.newBuilder()
            .removeHeader(
                decodeChars(
                    if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
                    CharArray(0)
                ).intern()
            )
            .removeHeader(decodeChars(1 - View.getDefaultSize(0, 0), CharArray(0)).intern())
            .removeHeader(decodeChars(1 - (ViewConfiguration.getScrollBarSize() shr 8), CharArray(0)).intern())
            .build()

        // Each withXTimeout returns a new chain, and OkHttp reads 0 as no timeout and rejects
        // negative values.
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(newReq)
    }

}
