/*
 * Builds a validated, non-null endpoint from raw text and holds the static routine that produces
 * its fixed strings. The constructor runs the validator first. Next, if the text lacks one decoded
 * ending, it appends a decoded string, then parses the result into a URL and keeps the pins as
 * given. decryptString turns an input array into a String by reading it in reverse, looking each
 * element up in a character table and subtracting a key. The table transform, the key and the
 * index step come from static methods found by reflection and cached. buildName produces those
 * method names from encodedBytes.
 */
package com.ixvaza.cps.model.endpoints

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.model.security.SslCertificatePin
import support.DecodeState
import support.ReflectionSupport
import java.lang.reflect.Method
import java.net.URL

class RealEndpoint(rawEndpoint: String, validator: EndpointValidator, pins: List<SslCertificatePin>?) : Endpoint() {

    private val urlValue: URL
    private val endpointText: String
    private val pinnedList: List<SslCertificatePin>?
    override val isNull: Boolean
        get() = false

    override val url: URL
        get() = urlValue

    override val pinnedCertificate: List<SslCertificatePin>?
        get() = pinnedList

    override val endpoint:String
        get() = endpointText

    init {
        // Failure throws IllegalArgumentException. The message lambda runs only on failure and
        // places rawEndpoint between two decoded strings.
        require(validator.validateUrl(rawEndpoint)) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val prefix = arrayOfNulls<Any>(1)
            decryptString((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127, byteArrayOf(), null, null, prefix)
            val messageStart = (prefix[0] as String).intern()
            val suffix = arrayOfNulls<Any>(1)
            decryptString(Color.argb(0, 0, 0, 0) + 127, byteArrayOf(-120), null, null, suffix)
            messageStart + rawEndpoint + (suffix[0] as String).intern()
        }
        val requiredSuffix = arrayOfNulls<Any>(1)
        decryptString(127 - View.MeasureSpec.getMode(0), byteArrayOf(-127), null, null, requiredSuffix)
        var value = rawEndpoint
        // Text that already ends with the checked string is stored unchanged. Otherwise the
        // separately decoded string is appended before the URL is built.
        if (!value.endsWith((requiredSuffix[0] as String).intern())) {
            val appended = arrayOfNulls<Any>(1)
            decryptString(android.os.Process.getGidForName("") + 128, byteArrayOf(-127), null, null, appended)
            value += (appended[0] as String).intern()
        }
        endpointText = value
        // endpoint reads endpointText, so the assignment above must come first. The URL
        // constructor throws MalformedURLException if the text has no known protocol, even after
        // validation.
        urlValue = URL(endpoint)
        pinnedList = pins
    }

    companion object{
        /**
         * Static decoding state. charTable is the lookup table, keySeed feeds the key method, and
         * useAddBytes and useSubChars choose which input array decryptString reads.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var useSubChars: Boolean = true
        private var keySeed: Int = -5208719
        private var useAddBytes: Boolean = true

        @JvmStatic
        private fun decryptString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, result: Array<Any?>) {
            val state = DecodeState()
            var table = charTable
            // When a table exists, every character is remapped through a reflectively found static
            // int-to-char method. Only the local copy changes; charTable itself is left as it was.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    try {
                        // Each reflective lookup is cached under a fixed integer key in
                        // ReflectionSupport.methodCache, so class lookup and getMethod run only on
                        // a cache miss.
                        var method = ReflectionSupport.methodCache[398342046]
                        if (method == null) {
                            method = (ReflectionSupport.lookupClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 74,
                                (31282 - (android.os.Process.myTid() shr 22)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache[398342046] = method
                        }
                        mapped[index] = (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so callers see
                        // the invoked method's own exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            val key: Int
            try {
                var keyMethod = ReflectionSupport.methodCache[-648424628]
                if (keyMethod == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val keyClass = ReflectionSupport.lookupClass(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1435,
                        Color.red(0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildName(0, 0, 0, name)
                    keyMethod = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache[-648424628] = keyMethod
                }
                // The key is derived again on each call from keySeed, and it is subtracted from
                // every decoded character.
                key = (keyMethod as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // useAddBytes takes precedence over the other flag. When it is set, chars and ints are
            // ignored, and a null bytes array throws NullPointerException.
            if (useAddBytes) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // the reflective call below advances state.index
                while (state.index < state.length) {
                    // The input is read back to front. With length 3, output slot 0 takes bytes[2]
                    // and slot 2 takes bytes[0]. Each byte plus offset indexes the table, and key
                    // is subtracted from the character found.
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var advance = ReflectionSupport.methodCache[-1829869348]
                        if (advance == null) {
                            val advanceClass = ReflectionSupport.lookupClass(
                                3 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getTouchSlop() shr 8) + 1489,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildName(0, 0, 1, name)
                            advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[-1829869348] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }

            // This branch is reached only when useAddBytes is false. Here offset is subtracted
            // from each char code instead of added.
            if (useSubChars) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // the reflective call below advances state.index
                while (state.index < state.length) {
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        var advance = ReflectionSupport.methodCache[-1829869348]
                        if (advance == null) {
                            val advanceClass = ReflectionSupport.lookupClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                                ImageFormat.getBitsPerPixel(0) + 1490,
                                View.resolveSize(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildName(0, 0, 1, name)
                            advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[-1829869348] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }

            // This is the fallback when both flags are false. ints are indexed like chars, but the
            // index is advanced locally instead of by the reflective step.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            result[0] = String(decoded)
        }

        /**
         * Builds an ISO-8859-1 name of length 1 - 2 * count. The first byte is 101 - 2 * seed.
         * Each later byte subtracts the next encodedBytes element, read from index 4 - 3 * start
         * onward.
         */
        private fun buildName(start: Int, count: Byte, seed: Int, out: Array<Any?>) {
            var value = 101 - seed * 2
            val source = encodedBytes
            var position = 4 - start * 3
            val length = 1 - count * 2
            val built = ByteArray(length)
            var written = 0
            var step: Int
            if (source == null) {
                step = length
            } else {
                built[written++] = value.toByte()
                // A one-byte name is finished here, before any element of source is read.
                if (written == length) {
                    out[0] = String(built, Charsets.ISO_8859_1)
                    return
                }
                step = source[position].toInt()
            }
            // Each pass moves position first, so the step applied to the second byte is source[4 -
            // 3 * start] and each later step is the following element.
            while (true) {
                position++
                value -= step
                built[written++] = value.toByte()
                if (written == length) break
                step = source!![position].toInt()
            }
            out[0] = String(built, Charsets.ISO_8859_1)
        }
    }
}
