/*
 * Supplies an activity-result contract that opens the payment web view screen for an external
 * payment request and turns the returned intent back into a payment result. The extra's key is
 * rebuilt at run time by decodeString from a shared char table, through per-character transforms
 * followed by rotation, reversal and shifting. The per-character steps are static methods that
 * invokeDecoderMethod finds by reflection, naming them with buildMethodName and caching each
 * Method by integer key in DecoderSupport.methodCache.
 */
package com.ixvaza.payments.external.webview.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.model.ExternalPaymentResult
import com.ixvaza.payments.external.navigation.ExternalPaymentNavigation
import com.ixvaza.payments.external.webview.ui.PaymentWebviewActivity
import support.DecoderState
import decoding.DecoderSupport
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Shared char table that decodeString maps character by character before copying its slice; when
 * null, the mapping step is skipped.
 */
private val encodedChars: CharArray? = charArrayOf()
/**
 * Byte deltas that buildMethodName subtracts in turn to get each next name character.
 */
private val methodNameBytes: ByteArray = byteArrayOf()

/**
 * Navigation implementation that routes external payments to the web view activity.
 */
class ToPaymentWebviewNavigation : ExternalPaymentNavigation {

    override fun getExternalPaymentContract(): ActivityResultContract<ExternalPaymentRequest, ExternalPaymentResult> {
        return object : ActivityResultContract<ExternalPaymentRequest, ExternalPaymentResult>() {

            override fun createIntent(context: Context, input: ExternalPaymentRequest): Intent {
                return PaymentWebviewActivity.getIntentBuilder(input).build(context)
            }

            /**
             * The result code is not consulted; only the intent's serializable extra becomes the
             * result.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): ExternalPaymentResult {
                val serializableExtra: Serializable? = if (intent != null) {
                    val out = arrayOfNulls<Any>(1)
                    // out is a one-slot holder because decodeString returns its string through
                    // out[0]; passing true makes it reverse the characters before shifting.
                    decodeString(intArrayOf(), true, byteArrayOf(), out)
                    intent.getSerializableExtra((out[0] as String).intern())
                } else {
                    null
                }
                return serializableExtra as ExternalPaymentResult
            }
        }
    }
}

// Rebuilds an encoded string from the shared char table and stores it in out[0].
private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
    // The loop index lives in state rather than a local so that the reflected step method can
    // advance it.
    val state = DecoderState()
    // The four params are read by position: start offset in the table, string length,
    // per-character shift and rotation count.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = encodedChars
    if (table != null) {
        val mapped = CharArray(table.size)
        for (index in table.indices) {
            // Each table char is replaced by the result of a reflected one-int method; the owner
            // class is loaded only when the cache has no entry for the key.
            mapped[index] = invokeDecoderMethod(
                -647888390,
                {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    DecoderSupport.loadClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1435,
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    )
                },
                2,
                arrayOf(Int::class.javaPrimitiveType!!),
                table[index].code
            ) as Char
        }
        table = mapped
    }
    var chars = CharArray(length)
    // The table must hold at least offset + length chars, or arraycopy throws
    // IndexOutOfBoundsException.
    System.arraycopy(table, offset, chars, 0, length)
    if (flags != null) {
        val decoded = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            val index = state.index
            val current = chars[state.index]
            if (flags[state.index].toInt() == 1) {
                decoded[index] = invokeDecoderMethod(
                    -2099486902,
                    {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        DecoderSupport.loadClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 23,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1335,
                            TextUtils.getTrimmedLength("").toChar()
                        )
                    },
                    3,
                    arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    current.code,
                    previous.code
                ) as Char
            } else {
                decoded[index] = invokeDecoderMethod(
                    -195520454,
                    {
                        DecoderSupport.loadClass(
                            4 - Color.green(0),
                            TextUtils.indexOf("", '0') + 1474,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        )
                    },
                    0,
                    arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    current.code,
                    previous.code
                ) as Char
            }
            // previous is read before the step call because that call moves state.index.
            previous = decoded[state.index]
            // The loaded method advances state.index.
            invokeDecoderMethod(
                470937585,
                {
                    DecoderSupport.loadClass(
                        4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        1489 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                    )
                },
                1,
                arrayOf(Any::class.java, Any::class.java),
                state,
                state
            )
        }
        chars = decoded
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Rotates left by rotation, which must not exceed length: with length 5 and rotation 2,
        // split is 3, so "abcde" becomes "cdeab".
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // With length 3, index 0 takes chars[2] and index 2 takes chars[0].
            reversed[state.index] = chars[length - state.index - 1]
            state.index++
        }
        chars = reversed
    }
    if (shift > 0) {
        state.index = 0
        while (state.index < length) {
            // Lowers every code by shift, e.g. 'd' with shift 3 becomes 'a'.
            chars[state.index] = (chars[state.index].code - shift).toChar()
            state.index++
        }
    }
    out[0] = String(chars)
}

// Looks up (and caches) a static helper method and calls it, rethrowing the underlying cause on failure.
private fun invokeDecoderMethod(
    key: Int,
    loadOwner: () -> Any,
    nameSeed: Int,
    parameterTypes: Array<Class<*>>,
    vararg args: Any
): Any? {
    try {
        // Lookup and cache are keyed only by the integer key, so two call sites sharing a key
        // would share a method.
        var method = DecoderSupport.methodCache[key]
        if (method == null) {
            val owner = loadOwner() as Class<*>
            method = owner.getMethod(buildMethodName(0, 0, nameSeed), *parameterTypes)
            DecoderSupport.methodCache[key] = method
        }
        // The receiver is null, so each looked-up method must be static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause is rethrown; a throwable with no cause is rethrown as is.
        throw e.cause ?: e
    }
}

/**
 * Builds lengthSeed * 2 + 1 codes, starting at 121 - base and lowering each next one by the next
 * byte of methodNameBytes from position 4 - offsetSeed * 3. With both seeds 0, as every call here
 * passes, the name is the single code 121 - base and the loop breaks before reading
 * methodNameBytes.
 */
private fun buildMethodName(lengthSeed: Int, offsetSeed: Int, base: Int): String {
    var position = 4 - offsetSeed * 3
    val length = lengthSeed * 2 + 1
    val source = methodNameBytes
    var value = 121 - base
    val result = ByteArray(length)
    var count = 0
    while (true) {
        // toByte keeps only the low eight bits of value.
        result[count++] = value.toByte()
        if (count == length) {
            break
        }
        value -= source[position]
        position++
    }
    // Each byte becomes the char with the same low eight bits.
    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
}
