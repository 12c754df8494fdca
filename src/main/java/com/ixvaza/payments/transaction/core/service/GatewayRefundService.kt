/*
 * Runs gateway refund operations against one repository and coroutine scope: reversals go to a
 * GatewayReverseService, confirmations go to a GatewayConfirmService that runs a repository call
 * passed as a lambda, and refund processing runs here as a loading operation. Refund errors from
 * the repository are mapped onto ProcessError variants. The authentication message is built by
 * decodeString, a block decoder that runs 16 rounds per block. Its helper methods are resolved
 * reflectively, cached under integer keys and called through invokeCached, with method names built
 * by decodeName from a byte table.
 */
package com.ixvaza.payments.transaction.core.service

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.cps.services.core.loadingOperationWithScope
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.services.core.toServiceOperation
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.repository.GatewayRepository
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.ProcessError
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import support.CipherState
import support.ReflectionSupport

class GatewayRefundService(
    private val repository: GatewayRepository,
    private val scope: CoroutineScope
) {

    /**
     * The reverse helper gets both the repository and the scope; the confirm helper gets only the
     * scope, because each confirm call supplies its own repository lambda.
     */
    private val reverseService: GatewayReverseService = GatewayReverseService(repository, scope)
    private val confirmService: GatewayConfirmService = GatewayConfirmService(scope)

    /**
     * Returns the reverse helper's LiveData unchanged.
     */
    fun reverse(request: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>> {
        return reverseService.reverse(request)
    }

    /**
     * Inside the loading block, a success response yields its data and an error goes through the
     * private mapper below; the result is posted to the LiveData that is returned.
     */
    fun process(refund: GwRefund): LiveData<Operation<ProcessError, GwRefundResponse>> {
        return loadingOperationWithScope(scope) {
            postValue(repository.makeRefund(refund).toServiceOperation({ error -> error.toServiceOperation() }) { it.data })
        }
    }

    /**
     * confirmService runs this lambda, so repository.confirmRefund supplies the outcome.
     */
    fun confirm(confirmation: GwConfirmation): LiveData<Operation<ServiceError, Unit>> {
        return confirmService.confirmOperation(confirmation) {
            repository.confirmRefund(confirmation)
        }
    }

    /**
     * Request errors already carry a ProcessError and pass through; Response, IO and
     * Authentication errors are wrapped as ServerError, UnableToGoOnline and Unauthorized.
     */
    private fun RepositoryResponse.Error<ProcessError, GwRefundResponse>.toServiceOperation(): ProcessError {
        // The Authentication length is the sign of the zoom timeout plus 19, so a positive timeout
        // yields 20 chars and a zero timeout yields 19.
        return when (this) {
            is RepositoryResponse.Error.Request -> this.error
            is RepositoryResponse.Error.Response -> ProcessError.ServerError(this.message)
            is RepositoryResponse.Error.IO -> ProcessError.UnableToGoOnline(this.reason.toString())
            is RepositoryResponse.Error.Authentication -> ProcessError.Unauthorized(
                decodeString(ViewConfiguration.getZoomControlsTimeout().sign + 19, intArrayOf()).intern()
            )
        }
    }
}

/**
 * Key table; each element is passed through a reflective int method before it is used as a round
 * key.
 */
private val STRING_KEY: IntArray = intArrayOf()
/**
 * Byte table that decodeName reads as successive deltas.
 */
private val NAME_DATA: ByteArray = byteArrayOf()
/**
 * Masked to choose decodeName arguments: 27 and 5 gives 1, and 27 and 7 gives 3, so both call
 * sites pass count 0.
 */
private const val NAME_SEED = 27

// Looks up a method once, caches it and invokes it statically; reflective failures rethrow their cause.
private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
    try {
        // The lookup lambda runs only on a cache miss; key -1936319349 is shared by two call
        // sites, so whichever runs first fills the cache.
        var method = ReflectionSupport.methodCache.get(cacheKey)
        if (method == null) {
            method = lookup()
            ReflectionSupport.methodCache.put(cacheKey, method)
        }
        // A null receiver means the method is invoked as static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflective invoke wraps callee exceptions, so the cause is rethrown; a throwable without
        // a cause is rethrown as is.
        throw e.cause ?: e
    }
}

// Decodes an encoded text block by block with a 16-round cipher and returns its first `length` chars.
private fun decodeString(length: Int, data: IntArray): String {
    // The state holds the index and both 32-bit halves, and it is passed to the reflective helpers
    // that read it.
    val state = CipherState()
    val block = CharArray(4)
    // Each int yields two 16-bit chars.
    val output = CharArray(data.size * 2)
    var sizingKey = STRING_KEY
    if (sizingKey != null) {
        val source = sizingKey
        val transformed = IntArray(source.size)
        for (i in source.indices) {
            transformed[i] = invokeCached(-1936319349, {
                val seed = (NAME_SEED and 5).toByte()
                val count = (seed - 1).toByte()
                (ReflectionSupport.resolveClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                    1612 - TextUtils.getOffsetBefore("", 0),
                    (View.MeasureSpec.getMode(0) + 65419).toChar()
                ) as Class<*>).getMethod(decodeName(seed, count.toShort(), count.toInt()), Int::class.javaPrimitiveType)
            }, source[i]) as Int
        }
        sizingKey = transformed
    }
    val size = sizingKey.size
    val roundKeys = IntArray(size)
    var copySource = STRING_KEY
    if (copySource != null) {
        val source = copySource
        val transformed = IntArray(source.size)
        for (i in source.indices) {
            transformed[i] = invokeCached(-1936319349, {
                val seed = (NAME_SEED and 5).toByte()
                val count = (seed - 1).toByte()
                (ReflectionSupport.resolveClass(
                    ExpandableListView.getPackedPositionChild(0L) + 5,
                    1612 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 65419).toChar()
                ) as Class<*>).getMethod(decodeName(seed, count.toShort(), count.toInt()), Int::class.javaPrimitiveType)
            }, source[i]) as Int
        }
        copySource = transformed
    }
    System.arraycopy(copySource, 0, roundKeys, 0, size)
    state.index = 0
    // This loop never advances state.index itself; only the reflective call at the end of each
    // pass receives state.
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // Rebuilds the half from two chars, e.g. chars 0x0001 and 0x0002 give 0x00010002.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Keys are permuted before and after every block.
        CipherState.permuteKeys(roundKeys)
        // Each round XORs the left half with its key, mixes it, and sets the new right half from
        // the reflective combine before the halves swap.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = CipherState.roundFunction(state.left)
            val next = invokeCached(1613117724, {
                val minVolume = AudioTrack.getMinVolume()
                (ReflectionSupport.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1612,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65419).toChar()
                ) as Class<*>).getMethod(
                    decodeName(0, 0, 0),
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                )
            }, state, mixed, state, state) as Int
            state.left = state.right
            state.right = next
        }
        // Undoes the final swap, then XORs keys 16 and 17, so roundKeys needs at least 18 entries.
        val left = state.left
        state.left = state.right
        state.right = left
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr avoids sign extension, and toChar keeps the low 16 bits.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKeys(roundKeys)
        // The four chars start at index*2, matching the two ints read at index and index+1.
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        invokeCached(-1698675553, {
            val seed = (NAME_SEED and 7).toByte()
            val count = (seed - 3).toByte()
            (ReflectionSupport.resolveClass(
                30 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 905,
                (Process.getGidForName("") + 1).toChar()
            ) as Class<*>).getMethod(decodeName(seed, count.toShort(), count.toInt()), Any::class.java, Any::class.java)
        }, state, state)
    }
    // Only the first length chars are returned, e.g. 20 for the authentication message.
    return String(output, 0, length)
}

// Rebuilds a method name from the byte table; each byte becomes one char with a zero high byte.
private fun decodeName(seed: Byte, count: Short, offset: Int): String {
    // Output byte 0 is seed+114; each later byte subtracts the next table byte, starting at
    // offset*4+4.
    var value = seed + 114
    var position = offset * 4 + 4
    val scaled = count * 3
    val source = NAME_DATA
    // The length is 1-3*count, so count 0 gives one byte and count -1 gives four.
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    if (source == null) {
        value += -position
        position++
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        // With count 0, last is 0, so the loop returns after writing the first byte and never
        // reads the table.
        if (index == last) {
            // Masking with 0xff maps each byte to a char from 0 to 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += -source[position]
        position++
        index = next
    }
}
