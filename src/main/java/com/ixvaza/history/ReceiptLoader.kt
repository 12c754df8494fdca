/*
 * Fetches a receipt for one invoice and hands its body back as text, or hands back an error or an
 * expired-session message, through OnReceiptLoadedCallBack. loadReceipt creates the
 * InvoicesInterface service and calls downloadPdf with cacheHitResult.cacheHit, the invoice id and
 * the force flag. It then enqueues the call, and the three LegacyApiCallback overrides forward
 * each outcome to the caller. The fallback text for an empty response comes from decryptString,
 * which rebuilds each character through helper methods that it loads by reflection and caches in
 * ReflectionRegistry.methodCache. decodeMethodName builds a method name from METHOD_NAME_BYTES.
 */
package com.ixvaza.history

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.ApiClientModule
import com.telvavel.ixvaza.interfaces.InvoicesInterface
import com.ixvaza.api.LegacyApiCallback
import o.ReaderSettings2 as CacheHitResult
import support.ReflectionRegistry
import o.StringCipherState
import okhttp3.ResponseBody
import java.io.Serializable
import java.lang.reflect.Method

private const val CIPHER_KEY = -9211843592182590521L

private val METHOD_NAME_BYTES = byteArrayOf()

class ReceiptLoader(private val cacheHitResult: CacheHitResult) : Serializable {

    // The method returns at once, and the outcome arrives later through callback. The null third
    // argument and force go to downloadPdf unchanged.
    fun loadReceipt(invoiceId: Int, context: Context, force: Boolean, callback: OnReceiptLoadedCallBack) {
        val invoicesInterface = ApiClientModule.serviceGenerator.createService(InvoicesInterface::class.java)
        val downloadReceiptCall = invoicesInterface.downloadPdf(cacheHitResult.cacheHit, invoiceId, null, force)
        downloadReceiptCall.enqueue(object : LegacyApiCallback<ResponseBody>(context.resources) {

            override fun onSuccess(body: ResponseBody?) {
                // string() reads the whole body into memory. Only a null body reaches the elvis
                // branch, because the let block returns Unit, which is non-null.
                body?.let { callback.onReceiptLoaded(it.string()) }
                    ?: callback.onError(decryptString(Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
            }

            // Both failure paths forward the message unchanged; the base LegacyApiCallback chooses
            // which of them runs.
            override fun onError(message: String) {
                callback.onError(message)
            }

            override fun onExpiredSession(message: String) {
                callback.onSessionExpired(message)
            }

        })
    }

    // Implemented by the caller of loadReceipt to get either the receipt text or a message for one
    // of two failure kinds.
    interface OnReceiptLoadedCallBack {
        fun onReceiptLoaded(receipt: String)
        fun onError(errorMessage: String)
        fun onSessionExpired(errorMessage: String)
    }
}

// Decodes an obfuscated string; each character is run through reflectively loaded cipher helpers.
private fun decryptString(seed: Int, encrypted: CharArray): String {
    val state = StringCipherState()
    // Positions 0 to 3 of the prepared array act as a header. They key every later character and
    // are left out of the result.
    val chars = StringCipherState.prepare(CIPHER_KEY xor 0x6b41b274e570c68dL, encrypted, seed)
    state.position = 4
    while (state.position < chars.size) {
        state.offset = state.position - 4
        val index = state.position
        // Each character is XORed with a header character chosen by position modulo 4; for
        // example, position 9 uses header position 1.
        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = CIPHER_KEY
        val decoded = try {
            val args = arrayOf<Any?>(mixed, offset, key)
            // Each helper Method is looked up once, stored under its own fixed key and reused on
            // every later character and call.
            var method = ReflectionRegistry.methodCache[-1235113930]
            if (method == null) {
                val decoderClass = ReflectionRegistry.loadClass(
                    4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    1435 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                ) as Class<*>
                method = decoderClass.getMethod(
                    decodeMethodName(0, 0, 0),
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                ReflectionRegistry.methodCache[-1235113930] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps the helper's exception, so it is unwrapped here so that the caller
            // sees the original failure.
            throw e.cause ?: e
        }
        chars[index] = decoded
        // Nothing else in the loop changes state.position, so this second helper, which receives
        // the state twice, must advance it or the loop never ends.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = ReflectionRegistry.methodCache[234402381]
            if (method == null) {
                method = (ReflectionRegistry.loadClass(
                    8 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (android.os.Process.myTid() shr 22) + 174,
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 725).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionRegistry.methodCache[234402381] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Skips the four header characters.
    return String(chars, 4, chars.size - 4)
}

// Builds the reflective method name from METHOD_NAME_BYTES.
private fun decodeMethodName(seed: Short, start: Int, halfLength: Int): String {
    val source = METHOD_NAME_BYTES
    // Each output byte is the start value plus the sum of the source bytes read so far, and
    // halfLength * 2 + 1 bytes are written.
    var index = 4 - start * 4
    val last = halfLength * 2
    var value = 122 - seed * 2
    val buffer = ByteArray(last + 1)
    var position: Int
    if (source == null) {
        val step = index
        position = 0
        index++
        value += step
    } else {
        position = 0
    }
    while (true) {
        buffer[position] = value.toByte()
        if (position == last) {
            // With this constructor each byte becomes one character whose high byte is 0.
            return java.lang.String(buffer, 0).toString()
        }
        val next = source[index]
        position++
        index++
        value += next
    }
}
