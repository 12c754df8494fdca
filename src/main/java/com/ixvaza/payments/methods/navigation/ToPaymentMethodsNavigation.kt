/*
 * Opens the payment methods screen and reads back its result. Both the contract and the builder
 * method take their intent from PaymentMethodsActivity's builder. The contract looks up a
 * serializable extra under a key that ResultKeyDecoder rebuilds on every parse. The decoder turns
 * platform values into an offset, a length and a key char, then passes each char through methods
 * found by reflection and cached in ReflectionCache.methodCache under fixed int ids.
 */
package com.ixvaza.payments.methods.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import com.ixvaza.payments.methods.model.PaymentMethodsResult
import com.ixvaza.payments.methods.ui.PaymentMethodsActivity
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

class ToPaymentMethodsNavigation : PaymentMethodsNavigation {

    /**
     * A custom getter, so each read returns a new contract object.
     */
    override val paymentsMethodsContract: ActivityResultContract<PaymentMethodsRequest, PaymentMethodsResult>
        get() = object : ActivityResultContract<PaymentMethodsRequest, PaymentMethodsResult>() {
            override fun createIntent(context: Context, input: PaymentMethodsRequest): Intent {
                return PaymentMethodsActivity.getIntentBuilder(input).build(context)
            }

            // resultCode is never read; only the intent's extra decides the outcome.
            override fun parseResult(resultCode: Int, intent: Intent?): PaymentMethodsResult {
                // A null intent, a missing extra or an extra of another type all give
                // PaymentMethodsResult.Unknown; intern() returns the pooled instance of the
                // decoded key.
                return intent?.getSerializableExtra(ResultKeyDecoder.resultExtraKey().intern()) as? PaymentMethodsResult
                    ?: PaymentMethodsResult.Unknown
            }
        }

    /**
     * Returns the same builder the contract builds from, for the caller to build and launch.
     */
    override fun getPaymentsMethodsIntent(request: PaymentMethodsRequest): ActivityIntentBuilder {
        return PaymentMethodsActivity.getIntentBuilder(request)
    }

}

// Decodes the encoded result extra key at runtime through reflectively resolved helper methods.
private object ResultKeyDecoder {
    private val encodedChars = charArrayOf()
    /**
     * Passed unchanged as the third long argument of the per-char decode method.
     */
    private const val DECODE_KEY = -3580329699081038610L
    private val nameBytes = byteArrayOf()

    fun resultExtraKey(): String {
        // The window touch slop shifted right by 8 bits gives the start index into encodedChars.
        val offset = ViewConfiguration.getWindowTouchSlop() shr 8
        // Color.argb(0, 0, 0, 0) packs to 0, so length is 45.
        val length = 45 - Color.argb(0, 0, 0, 0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // 1 minus the sign of the timeout: a positive timeout gives key 0, zero gives 1, a
        // negative one gives 2.
        val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
        return decodeString(offset, length, key)
    }

    /**
     * Two passes share one DecodeCursor: the first stores one long per position in decoded, the
     * second narrows each long to a char.
     */
    private fun decodeString(offset: Int, length: Int, key: Char): String {
        val cursor = DecodeCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        try {
            // Only the reflected advance call can change cursor.index inside this loop, so the
            // loop relies on that call to end.
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]

                // Resolved once and cached under this id; later chars and later key builds reuse
                // the cached Method.
                var charToLong = ReflectionCache.methodCache.get(-1345157123)
                if (charToLong == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val type = ReflectionCache.loadClass(
                        View.getDefaultSize(0, 0) + 54,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1047,
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>
                    val seed: Byte = -1
                    val nameOffset = (-seed).toByte()
                    charToLong = type.getMethod(
                        decodeName(seed, nameOffset.toShort(), (nameOffset - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1345157123, charToLong)
                }
                // Invoked as a static method on the char code, giving the long that the decode
                // step consumes.
                val charValue = (charToLong as Method).invoke(null, encoded.code) as Long

                val index = cursor.index.toLong()
                var decodeValue = ReflectionCache.methodCache.get(755399885)
                if (decodeValue == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                        1619 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    val seed: Byte = -1
                    val nameOffset = (seed + 1).toByte()
                    decodeValue = type.getMethod(
                        decodeName(seed, nameOffset.toShort(), nameOffset.toInt()),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(755399885, decodeValue)
                }
                // Combines the char's long, its position, DECODE_KEY and the key char's code into
                // the long stored at that position.
                decoded[position] = (decodeValue as Method).invoke(null, charValue, index, DECODE_KEY, key.code) as Long

                var advance = ReflectionCache.methodCache.get(-688781509)
                if (advance == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val type = ReflectionCache.loadClass(
                        16 - TextUtils.indexOf("", '0', 0),
                        936 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                    ) as Class<*>
                    val seed: Byte = -1
                    val nameOffset = (seed + 3).toByte()
                    advance = type.getMethod(
                        decodeName(seed, nameOffset.toShort(), (nameOffset - 2).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-688781509, advance)
                }
                (advance as Method).invoke(null, cursor, cursor)
            }

            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt then toChar keeps only the low 16 bits of each long.
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                // Same id as in the first loop, so this branch runs only if that entry is absent
                // by now.
                var advance = ReflectionCache.methodCache.get(-688781509)
                if (advance == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val type = ReflectionCache.loadClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                        935 - Color.blue(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    val seed: Byte = -1
                    val nameOffset = (seed + 3).toByte()
                    advance = type.getMethod(
                        decodeName(seed, nameOffset.toShort(), (nameOffset - 2).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-688781509, advance)
                }
                (advance as Method).invoke(null, cursor, cursor)
            }
            return String(chars)
        } catch (e: Throwable) {
            // Reflective calls wrap failures in InvocationTargetException; rethrowing the cause
            // surfaces the underlying error.
            throw e.cause ?: e
        }
    }

    /**
     * Builds a method name byte by byte: the first byte is 68 minus offset, each later byte adds
     * the next nameBytes entry, and the loop stops when position reaches lastPosition.
     */
    private fun decodeName(seed: Byte, offset: Short, length: Int): String {
        var index = seed + 4
        // Every call here passes length 0, so lastPosition is 0 and result has one byte; the loop
        // writes 68 minus offset and returns without reading nameBytes.
        val lastPosition = 0 - length * 3
        var value = 68 - offset
        val source = nameBytes
        val result = ByteArray(1 - length * 3)
        var position = 0
        while (true) {
            index++
            result[position] = value.toByte()
            if (position == lastPosition) {
                // Each byte is masked to 0..255 before it becomes a char, so bytes above 127 are
                // not sign-extended.
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            position++
            value += source[index]
        }
    }
}
