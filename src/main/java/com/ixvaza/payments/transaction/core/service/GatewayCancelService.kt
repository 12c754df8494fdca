/*
 * Handles gateway cancellations. Reversals go to a GatewayReverseService and confirmations to a
 * GatewayConfirmService, and both share this service's scope. Cancel requests run directly as a
 * loading operation on that scope, and mapCancelError turns failures into a ProcessError. For
 * authentication failures the message comes from decodeString. decodeString builds each character
 * through methods found by reflection, which are cached under integer ids in ReflectionCache and
 * located by names that methodName rebuilds.
 */
package com.ixvaza.payments.transaction.core.service

import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.cps.services.core.loadingOperationWithScope
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.services.core.toServiceOperation
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.repository.GatewayRepository
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.ProcessError
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import support.DecoderState
import support.ReflectionCache

class GatewayCancelService(
    private val repository: GatewayRepository,
    private val scope: CoroutineScope,
) {
    /**
     * Both helpers run on this service's scope, so their work lives exactly as long as that
     * coroutine scope.
     */
    private val reverseService = GatewayReverseService(repository, scope)
    private val confirmService = GatewayConfirmService(scope)

    fun reverse(
        cancelId: GwReversal,
    ): LiveData<Operation<ServiceError, GwReversalResponse>> =
        reverseService.reverse(cancelId)

    fun process(
        cancelId: GwCancel,
    ): LiveData<Operation<ProcessError, GwCancelResponse>> = loadingOperationWithScope(scope) {
        // Posts one result: a success yields the response's data, and a failure passes through
        // mapCancelError.
        postValue(repository.makeCancel(cancelId).toServiceOperation(::mapCancelError) { it.data })
    }

    fun confirm(
        confirmation: GwConfirmation,
    ): LiveData<Operation<ServiceError, Unit>> =
        confirmService.confirmOperation(confirmation) { repository.confirmCancel(confirmation) }

    /**
     * Every repository error kind maps to a ProcessError. A Request error is cast back to
     * ProcessError, which throws ClassCastException if it holds anything else. Response keeps the
     * server message, and IO carries the reason's text.
     */
    private fun mapCancelError(
        e: RepositoryResponse.Error<ProcessError, GwCancelResponse>,
    ): ProcessError = when (e) {
        is RepositoryResponse.Error.Request  -> e.error as ProcessError
        is RepositoryResponse.Error.Response -> ProcessError.ServerError(e.message)
        is RepositoryResponse.Error.IO       -> ProcessError.UnableToGoOnline(e.reason.toString())
        is RepositoryResponse.Error.Authentication -> ProcessError.Unauthorized(
            decodeString(12782 + ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf()).intern(),
        )
    }
}

private const val DECODE_KEY = -2907691631476447299L

// Encoded bytes from which the reflective method names are rebuilt.
private val NAME_BYTES = byteArrayOf()

// Decodes an encoded string, one character at a time, through reflectively loaded helpers.
private fun decodeString(key: Int, encoded: CharArray): String {
    // The state carries both the key and the running index; the reflective helpers receive it, and
    // advance moves the index forward.
    val state = DecoderState()
    state.key = key
    val length = encoded.size
    val values = LongArray(length)
    try {
        state.index = 0
        while (state.index < encoded.size) {
            val position = state.index
            val code = encoded[state.index]
            // Resolved once under this id and reused from the cache on every later character.
            val transform = cachedMethod(-524510709) {
                val type = ReflectionCache.loadClass(4, 1439, 0.toChar()) as Class<*>
                val prefix = NAME_BYTES[3]
                type.getMethod(
                    methodName((prefix + 1).toByte(), prefix, (-prefix).toByte()),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java,
                )
            }
            val transformed = transform.invoke(null, code.code, state, state) as Long
            // Only the low 16 bits survive the later toInt().toChar(), so the mask's upper bits
            // never reach the output.
            values[position] = transformed xor (DECODE_KEY xor 0x59298fe33e296edfL)
            advance(state)
        }
        // The second pass reuses the same state, so the index must be reset to zero first.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            chars[state.index] = values[state.index].toInt().toChar()
            advance(state)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Reflective calls wrap failures in InvocationTargetException, so the underlying cause is
        // rethrown when there is one.
        throw e.cause ?: e
    }
}

// Moves the decoder state on to the next character.
private fun advance(state: DecoderState) {
    cachedMethod(-1484494165) {
        val type = ReflectionCache.loadClass(4, 1600, 0.toChar()) as Class<*>
        val prefix = NAME_BYTES[3]
        type.getMethod(
            methodName((prefix + 1).toByte(), prefix, (prefix + 1).toByte()),
            Any::class.java,
            Any::class.java,
        )
    }.invoke(null, state, state)
}

/**
 * On a miss, lookup runs and its result is stored under id, so later calls with that id skip
 * reflection.
 */
private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
    var method = ReflectionCache.methodCache.get(id) as Method?
    if (method == null) {
        method = lookup()
        ReflectionCache.methodCache.put(id, method)
    }
    return method
}

// Rebuilds a method name from NAME_BYTES; every byte becomes one character.
private fun methodName(lengthSeed: Byte, offsetSeed: Byte, startSeed: Byte): String {
    // The first code is 102 minus twice startSeed. Each later code adds NAME_BYTES[offsetSeed +
    // 5], then the next entries, to the previous value. For example, startSeed 1 and lengthSeed 1
    // give a five-character name starting at code 100.
    var value = 102 - startSeed * 2
    val length = lengthSeed * 4 + 1
    var offset = offsetSeed + 4
    val bytes = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        offset++
        if (next == length) {
            // Masking with 0xff reads each byte as unsigned, so character codes fall in 0 to 255.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += NAME_BYTES[offset]
        position = next
    }
}
