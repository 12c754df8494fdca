/*
 * Sends a cash annulment request for a history operation to the remote operations service. It
 * attaches the device's last known coordinates when there are any, plus a string argument that
 * decode builds at runtime. decode shifts each char of an encoded array, passes it through a
 * method looked up by reflection and cached in ReflectionCache, then may rotate and reverse the
 * result; decodeName supplies the reflected method names. The request runs asynchronously through
 * enqueue, and GenericApiCallback routes its outcome to the caller's callback, with onSuccess
 * forwarding the JSON body unchanged.
 */
package repositories

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telvavel.ixvaza.ApiClientModule
import com.ixvaza.model.HistoryOperation
import com.ixvaza.utils.LocationUtils
import com.ixvaza.utils.httpClient.interfaces.OperationsInterface
import com.google.gson.JsonObject

import java.lang.reflect.Method

import o.ReaderSettings2
import support.DecodeState
import support.ReflectionCache

class TransactionsRepositoryApi(private val context: Context) : TransactionsRepository {

    /**
     * Because this is a getter and not a stored value, every read asks the service generator for a
     * new service instance.
     */
    private val operationsService: OperationsInterface
        get() = ApiClientModule.serviceGenerator.createService(OperationsInterface::class.java)

    override fun makeCashAnnulation(cacheHitResult: ReaderSettings2, operation: HistoryOperation, callback: TransactionsRepository.CashAnnulmentCallback) {
        val lastKnownLocation = LocationUtils.getLastKnownLocation()
        // The coordinates stay null when no location is known, so the request is still sent, just
        // without a position; converting to Float narrows the Double values.
        var latitude: Float? = null
        var longitude: Float? = null
        if (lastKnownLocation != null) {
            latitude = lastKnownLocation.latitude.toFloat()
            longitude = lastKnownLocation.longitude.toFloat()
        }
        val service = operationsService
        // decode hands back its result through this one-slot array, which is read and cast to
        // String once the call returns.
        val decoded = arrayOfNulls<Any>(1)
        decode(4 - View.resolveSizeAndState(0, 0, 0), TextUtils.getTrimmedLength("") + 167, false,
                3 - KeyEvent.keyCodeFromString(""), charArrayOf(), decoded)
        // The arguments are the cache hit value, the operation id, the optional coordinates, null
        // in the fifth place and the decoded string; intern returns the pooled canonical instance
        // of that string.
        service.annulation(cacheHitResult.cacheHit, operation.id, latitude, longitude, null, (decoded[0] as String).intern()).enqueue(object : GenericApiCallback<JsonObject>(callback, context.resources) {
            override fun onSuccess(data: JsonObject) {
                callback.onSuccess(data)
            }
        })
    }

    companion object {
        /**
         * decodeName reads this table by position, subtracting each byte it reaches from a running
         * value.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = 1640644272

        // Rebuilds an encoded string, shifting, transforming, rotating and optionally reversing its chars
        private fun decode(length: Int, shift: Int, reverse: Boolean, rotation: Int, encoded: CharArray, out: Array<Any?>) {
            // The state object carries the loop index, the current char and the rotation, and it
            // is passed to the reflected helper as both of its arguments.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each output char begins as the encoded char plus shift, and the reflected
                // transform then replaces it.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = DECODE_KEY
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Each reflected method is resolved once per cache key and stored in
                    // ReflectionCache.methods, so later calls skip class loading and name
                    // building.
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val classSeed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3
                        val classOffset = (ViewConfiguration.getTouchSlop() shr 8) + 303
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(classSeed, classOffset,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (-minusOne).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method; rethrowing the
                    // cause surfaces the original exception to the caller instead of the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = charValue
                // Nothing else in this loop advances state.index, so the loop only moves forward
                // through this reflected call on the state object.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(-16777177 - Color.rgb(0, 0, 0),
                                Color.argb(0, 0, 0, 0) + 407, TextUtils.getTrimmedLength("").toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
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
            // Rotates left by rotation, which must not exceed length, or arraycopy throws; for
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab" because copy[0..1]
            // lands in chars[3..4] and copy[2..4] lands in chars[0..2].
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Fills reversed from the end of chars, so "cdeab" becomes "baedc"; as in the first
            // loop, the index only advances through the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This uses the same cache key as the forward loop, so a method already
                        // loaded there is reused here.
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val classSeed = 38 - ImageFormat.getBitsPerPixel(0)
                            val classOffset = MotionEvent.axisFromString("") + 408
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(classSeed, classOffset,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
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
            // The string is built from chars after all the steps, so it reflects the shift, the
            // transform, the rotation and the reversal.
            out[0] = String(chars)
        }

        // Builds a reflected method name from the encoded byte table
        private fun decodeName(seed: Int, offset: Short, delta: Byte, out: Array<Any?>) {
            // Reading starts at offset plus 4 in the table, and each later byte comes from the
            // next position.
            var position = offset + 4
            val length = seed * 3
            var value = 73 - delta
            val source = METHOD_NAME_BYTES
            // The output holds 1 - length bytes; with seed 0, as every caller passes, length is 0,
            // so a single byte is written and the loop returns at once.
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var index: Int
            if (source == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Each pass stores the running value as a byte, stops once index reaches last, and
                // otherwise subtracts the next table byte from the value.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as the array has bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source[position]
            }
        }
    }

}
