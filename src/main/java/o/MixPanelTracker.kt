/*
 * Posts a text payload to a caller-given URL and reports the HTTP status code, logging the
 * outcome. sendData opens the connection, writes the body, then invokes a stream method whose name
 * decodeString builds at runtime. decodeString turns a slice of encodedChars into a string by
 * calling three helper methods that RuntimeLoader loads and methodCache keeps under fixed keys.
 * decodeName builds the names of those helpers from NAME_BYTES. Exceptions in the request path are
 * logged, not thrown, but a failure while describing such an exception leaves sendData.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import support.IndexHolder
import support.RuntimeLoader

class MixPanelTracker {

    companion object MixPanelSender {
        private val NAME_BYTES = byteArrayOf()
        private val NAME_SEED = 77
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument to the per-character decoding helper on every
         * pass of decodeString.
         */
        private var decodeKey = 3770366348145285735L

        fun sendData(dataURL: String, data: String): Int {
            // Stays 0 when an exception is thrown before connection.responseCode is read, and that
            // 0 is what the caller gets back.
            var statusCode = 0
            try {
                val url: URL = URL(dataURL)
                val connection : HttpURLConnection = url.openConnection() as HttpURLConnection
                // Both the read wait and the connect wait are capped at 15000 ms, so a stalled
                // server ends in the catch block below instead of blocking indefinitely.
                connection.readTimeout = 15000
                connection.connectTimeout = 15000
                connection.setRequestMethod("POST")
                // Installs a permit-all StrictMode policy on the calling thread so the network I/O
                // here is not flagged, and the policy stays in place after sendData returns.
                val policy: StrictMode.ThreadPolicy?
                policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setDoOutput(true)
                val outputStream: OutputStream?
                outputStream = connection.outputStream
                var bufferedWriter: BufferedWriter?
                bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream, StringDecoder.charset))
                bufferedWriter.write("data=$data")
                bufferedWriter.flush()
                bufferedWriter.close()
                // Invokes a no-argument method of the stream whose name is decoded at runtime
                try {
                    // The key, offset and length are computed from framework calls with fixed
                    // arguments, and length sets how many characters decodeString reads, starting
                    // at offset.
                    val key = (View.MeasureSpec.getSize(0) + 49871).toChar()
                    val offset = -1 - TextUtils.lastIndexOf("", '0', 0)
                    val length = 4 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val names = arrayOfNulls<Any>(1)
                    decodeString(key, offset, length, names)
                    OutputStream::class.java.getMethod(names[0] as String).invoke(outputStream)
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so an Exception thrown by the invoked method
                    // reaches the outer catch and is logged.
                    throw e.cause ?: e
                }
                // Reading responseCode sends the request if needed and blocks until the status
                // line arrives or the read timeout expires.
                statusCode = connection.responseCode
                Log.v("MixPanelNetworkCalls", "MixPanel API result $statusCode")
                if (statusCode == 200) {
                    val br: BufferedReader
                    br = BufferedReader(InputStreamReader(connection.inputStream))
                    // A 200 body is read line by line to its end and discarded, because only the
                    // status code is returned.
                    while (true) {
                        val readString: String?
                        readString = br.readLine()
                        if (readString == null) {
                            break
                        }
                    }
                } else {
                    // Non-200 responses are logged with their message, and the status is still
                    // returned to the caller.
                    val responseMessage: String?
                    responseMessage = connection.responseMessage
                    Log.e(
                        "MixPanelNetworkCalls",
                        "responseCode=$statusCode, responseMessage=$responseMessage"
                    )
                }
            } catch (e: Exception) {
                // Describes the exception through a method whose name is decoded at runtime
                val text: String? = try {
                    val key = (TextUtils.getTrimmedLength("") + 37634).toChar()
                    val offset = Color.rgb(0, 0, 0) + 16777221
                    val length = 10 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val names = arrayOfNulls<Any>(1)
                    decodeString(key, offset, length, names)
                    // The logged text comes from a no-argument Throwable method found by the
                    // decoded name, and a failure here is rethrown out of sendData.
                    Throwable::class.java.getMethod(names[0] as String).invoke(e) as String?
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
                Log.e("MixPanelNetworkCalls", "Error while syncing data to mix panel, error=$text")
            }
            return statusCode
        }

        // Decodes a string from the encoded character table through reflectively loaded helpers
        private fun decodeString(key: Char, offset: Int, length: Int, result: Array<Any?>) {
            // holder.index is the loop counter, but this loop never advances it: the helper
            // invoked with (holder, holder) at the end of each pass does.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads encodedChars[offset + i], so offset + length must stay within the table or
                // this throws ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + holder.index]
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper is resolved once per cache key, invoked statically with a null
                    // receiver, and reused on every later pass and call.
                    var method: Any? = RuntimeLoader.methodCache.get(-1345157123)
                    if (method == null) {
                        val loadedClass = RuntimeLoader.loadClass(
                            KeyEvent.keyCodeFromString("") + 54,
                            1047 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, names)
                        method = loadedClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        RuntimeLoader.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = holder.index.toLong()
                val currentKey = decodeKey
                // Combines the character value, its position, decodeKey and the key character into
                // one decoded Long.
                val decoded: Long = try {
                    val args = arrayOf<Any?>(charValue, index, currentKey, key.code)
                    var method: Any? = RuntimeLoader.methodCache.get(755399885)
                    if (method == null) {
                        val loadedClass = RuntimeLoader.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 5,
                            1620 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val shift = (-NAME_BYTES[1]).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, shift.toShort(), names)
                        method = loadedClass.getMethod(
                            names[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeLoader.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Written at the position captured before the helper below moves holder.index.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = RuntimeLoader.methodCache.get(-688781509)
                    if (method == null) {
                        val loadedClass = RuntimeLoader.loadClass(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            KeyEvent.getModifierMetaStateMask().toByte() + 936,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        method = loadedClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the counter and converts each value, advancing again through
            // the same helper.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Narrowing to Int and then to Char keeps only the low 16 bits of each decoded
                // value.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // Uses the same cache key as the first pass, so the method cached there is
                    // reused and this load branch runs only on an empty cache.
                    var method: Any? = RuntimeLoader.methodCache.get(-688781509)
                    if (method == null) {
                        val loadedClass = RuntimeLoader.loadClass(
                            17 - View.MeasureSpec.getSize(0),
                            TextUtils.indexOf("", "", 0) + 935,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        method = loadedClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through result[0], as with decodeName, instead of a return
            // value.
            result[0] = String(chars)
        }

        // Builds a method name from the byte table
        private fun decodeName(seed: Int, offset: Short, shift: Short, result: Array<Any?>) {
            // With seed 0 the byte array has length 1 and last is 0, so the loop stores only the
            // starting value and returns at once, for example shift 0 giving the single byte 66.
            var index = 4 - offset * 3
            val table = NAME_BYTES
            var value = shift + 66
            val doubled = seed * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                position = 0
                value = index + value
                index++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // The hibyte String constructor turns each byte into a char whose high byte is
                    // 0.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += table[index]
                index++
            }
        }
    }
}
