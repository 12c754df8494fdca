package com.ixvaza.payments.transaction.core.processor.gateway

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenError
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.others.dates.toStringZZFormat
import com.ixvaza.payments.transaction.core.service.GatewayCancelService
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.gateway.GwBillingInfo
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import java.util.TimeZone
import o.DecoderRuntime
import runtime.LongCipherState
import support.PairCipherState

/**
 * Runs the gateway cancel flow. It builds a GwCancel from the cancel transaction data and from
 * values supplied by the shared data handler, sends it through GatewayCancelService, and turns the
 * outcome into a processor error or a TransactionProcessorResult. Reversal and confirmation also
 * go through the same service. Confirmation errors are mapped into TransactionAckError, while
 * reversal results are returned unchanged.
 */
class GatewayTransactionProcessorCancel(
    private val service: GatewayCancelService,
    private val transactionData: GatewayTransactionData.Cancel,
    private val timeZone: TimeZone,
    private val dataHandler: GatewayTransactionDataHandler
) :
    GatewayTransactionProcessor(transactionData, timeZone, dataHandler) {

    init {
        // Hands this cancel's data to the shared handler at construction, before any request can
        // be built. createRequestObject later reads the application key, context, date, merchant
        // and payment method from that same handler.
        dataHandler.setTransactionData(transactionData)
    }

    /**
     * The device parameter is not read here. The request is built only from the reader info, the
     * card, the transaction data, the handler and the time zone given to the constructor.
     */
    override fun createRequestObject(
        device: Device,
        info: ReaderInfo,
        card: TransactionCard
    ): Any {
        // Billing is taken from the net part of the transaction total: the alphabetic ISO code of
        // its currency and its money amount. Taxes come from the total itself, and the ticket
        // number comes from the transaction data.
        val billingInformation = transactionData.transactionTotal.let {
            GwBillingInfo(
                currency = it.net.currency.isoCode.alphabetic,
                amount = it.net.moneyAmount,
                taxes = it.taxes,
                ticketNumber = transactionData.ticketNumber
            )
        }

        // Fields come from two sources. Application key, context, date, merchant and payment
        // method are asked from the handler on every call, so each build gets fresh values such as
        // the current date. Reference numbers, terminal id and external data are copied from the
        // cancel data. The zone is formatted with toStringZZFormat.
        return GwCancel(
            applicationKey = dataHandler.getApplicationKey(),
            billingInfo = billingInformation,
            context = dataHandler.getContext(info, card),
            date = dataHandler.getDateTime(),
            merchant = dataHandler.getMerchant(),
            paymentMethod = dataHandler.getPaymentMethod(card),
            parentRefNumber = transactionData.parentRefNumber,
            refNumber = transactionData.refNumber,
            terminalId = transactionData.terminalId,
            timeZone = timeZone.toStringZZFormat(),
            externalData = transactionData.externalData
        )
    }

    /**
     * Precondition: requestObject must be the GwCancel built by createRequestObject, or the cast
     * throws ClassCastException before any call is made. Failures are turned into processor errors
     * by the handler, and successful GwCancelResponse values pass through ResponseMapper.
     */
    override fun makeApiCall(requestObject: Any) =
        service.process(requestObject as GwCancel)
            .mapValueWhenError(dataHandler::getTransactionProcessorError)
            .mapValueWhenSuccess(ResponseMapper)

    /**
     * Passes the reversal straight to the service. Unlike confirm, the ServiceError type is kept
     * as is and is not mapped.
     */
    override fun reverse(gwReversal: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>> =
        service.reverse(gwReversal)

    /**
     * Service errors become TransactionAckError through ServiceErrorMapper. The successful Unit
     * passes through UnitMapper unchanged, so callers only see the narrowed error type.
     */
    override fun confirm(gwConfirmation: GwConfirmation): LiveData<Operation<TransactionAckError, Unit>> =
        service.confirm(gwConfirmation)
            .mapValueWhenError(ServiceErrorMapper)
            .mapValueWhenSuccess(UnitMapper)

    /**
     * Wraps a cancel response as a TransactionProcessorResult. The result holds a ReaderResponse
     * whose ServerTlvResponse carries the response TLVs and a string produced by decode, plus the
     * original response. Because this is an object, its counters and cipher fields are shared by
     * every call in the process.
     */
    private object ResponseMapper :
        (GwCancelResponse) -> TransactionProcessorResult<GwCancelResponse> {

        private const val METHOD_NAME_SEED = 141
        private val methodNameBytes = byteArrayOf()
        // decodeCounter and decodeShadowCounter are stepped only inside decode. Their parity
        // chooses which read path each iteration takes.
        private var decodeCounter = 0
        private var decodeShadowCounter = 1
        // counter and shadowCounter are stepped modulo 128 by init, invoke and toResponse. Their
        // parity decides the branches taken there.
        private var counter = 0
        private var shadowCounter = 1
        // Assigned by initCipher from init, so it is set before the first invoke. decode reads its
        // encoded characters from here.
        private lateinit var encodedChars: CharArray
        // Passed unchanged as the mask argument to the per-character step method in decode.
        private var cipherKey = 0L

        // initCipher must run first so that encodedChars is assigned. With counter at 0, tick is
        // 23 and shadowCounter becomes 23. 23 is odd, so the throw is skipped on first load.
        init {
            initCipher()
            val tick = counter + 23
            shadowCounter = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initCipher() {
            encodedChars = charArrayOf()
            cipherKey = 2032143229832024663L
        }

        // Traced from a fresh object: tick is 0 + 79 = 79, so shadowCounter is 79. toResponse sets
        // counter to 92 and shadowCounter to 11. Back here, next is 11 + 47 = 58, so counter ends
        // at 58.
        override fun invoke(p1: GwCancelResponse): TransactionProcessorResult<GwCancelResponse> {
            val tick = counter + 79
            shadowCounter = tick % 128
            val result = p1.toResponse()
            val next = shadowCounter + 47
            counter = next % 128
            return result
        }

        // On the first call shadowCounter is 79, so tick is 92. That is even, which skips the
        // throw and builds the result.
        private fun GwCancelResponse.toResponse(): TransactionProcessorResult<GwCancelResponse> {
            val tick = shadowCounter + 13
            counter = tick % 128
            if (tick % 2 != 0) {
                tlvs
                throw NullPointerException()
            }
            // A null TLV string is replaced by an empty one, so ServerTlvResponse always receives
            // a non-null value.
            val tlv = tlvs ?: ""
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // offset is the sign of the converted value: 1 if positive, 0 if zero, -1 if negative.
            // decode uses it as a start or multiplier when indexing encodedChars.
            val offset = if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1
            // count is how many characters decode produces. key is a 16-bit value passed to every
            // step call.
            val count = 7 - KeyEvent.getModifierMetaStateMask().toByte()
            val key = (21331 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val out = arrayOfNulls<Any>(1)
            // decode writes its result into out[0]. The cast below assumes it completed and stored
            // a String there.
            decode(offset, count, key, out)
            // The decoded string is interned and paired with the TLVs. The true flag and the
            // response itself complete the result.
            val result = TransactionProcessorResult(
                ReaderResponse(
                    ServerTlvResponse(
                        tlv,
                        (out[0] as String).intern()
                    ),
                    true
                ), this
            )
            // Steps shadowCounter from the counter set above. In the traced first call this is 92
            // + 47 = 139, which gives 11.
            val next = counter + 47
            shadowCounter = next % 128
            return result
        }

        // Decodes an encoded string through cipher steps resolved by reflection and cached by id.
        private fun decode(offset: Int, count: Int, key: Char, out: Array<Any?>) {
            // state.index is the only loop cursor. Nothing in this method increments it; the
            // reflected call taking (state, state) must advance it, or the loop never reaches
            // count.
            val state = LongCipherState()
            // Holds one decoded Long per output character, filled by position before any
            // conversion to chars.
            val values = LongArray(count)
            state.index = 0
            val tick = decodeCounter + 17
            decodeShadowCounter = tick % 128
            while (true) {
                // Once every position is filled, a second pass runs with the same index. Each Long
                // keeps its low 16 bits as a Char, via toInt().toChar(), and the reflected advance
                // call moves the index on.
                if (state.index >= count) {
                    val chars = CharArray(count)
                    state.index = 0
                    while (state.index < count) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            // After a Method is put under this id, later lookups reuse it. Class
                            // loading and name building then happen only when get returns null.
                            var method = DecoderRuntime.methodCache.get(-688781509)
                            if (method == null) {
                                val first = KeyEvent.normalizeMetaState(0) + 17
                                val second = MotionEvent.axisFromString("") + 936
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = DecoderRuntime.loadClass(
                                    first, second,
                                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(-1, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                DecoderRuntime.methodCache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception in InvocationTargetException.
                            // Rethrowing its cause makes the step method's own exception reach the
                            // caller, and falls back to the original if there is no cause.
                            throw e.cause ?: e
                        }
                    }
                    // Builds the final string from exactly count characters and returns it through
                    // out[0].
                    out[0] = String(chars)
                    return
                }
                // With decodeCounter at 0, step is 89, which is odd, so this branch runs.
                // decodeCounter is never changed in this method, so the same branch is taken on
                // every iteration.
                val step = decodeCounter + 89
                decodeShadowCounter = step % 128
                if (step % 2 != 0) {
                    // The index is captured before any reflected call. That way the decoded value
                    // lands at the position it was read for, even if those calls change
                    // state.index.
                    val position = state.index
                    // This path reads the encoded character at offset plus index.
                    val encoded = encodedChars[offset + state.index]
                    // Turns the character code into a Long, using a method looked up by name with
                    // a single int parameter.
                    val mapped: Long = try {
                        var method = DecoderRuntime.methodCache.get(-1345157123)
                        if (method == null) {
                            val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 54
                            val millis = SystemClock.currentThreadTimeMillis()
                            val type = DecoderRuntime.loadClass(
                                first,
                                1048 - millis.compareTo(-1L),
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 1, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DecoderRuntime.methodCache.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each character's final value depends on the mapped code, its position,
                    // cipherKey and key. The same encoded char can therefore decode differently at
                    // different positions.
                    val index = state.index.toLong()
                    val mask = cipherKey
                    val decoded: Long = try {
                        var method = DecoderRuntime.methodCache.get(755399885)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val second = (android.os.Process.myTid() shr 22) + 1620
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = DecoderRuntime.loadClass(
                                first, second,
                                (1 - timeout.compareTo(0L)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderRuntime.methodCache.put(755399885, method)
                        }
                        (method as Method).invoke(null, mapped, index, mask, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stores the decoded value; it only becomes a char in the final pass.
                    values[position] = decoded
                    // Advances state. This is the only place this path can move the index forward
                    // before the loop tests it again.
                    try {
                        var method = DecoderRuntime.methodCache.get(-688781509)
                        if (method == null) {
                            val type = DecoderRuntime.loadClass(
                                17 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 935,
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DecoderRuntime.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Goes back to the top so the completion check runs before the next character.
                    continue
                }
                // Used only when step is even. This path reads at index times offset instead of
                // offset plus index, and otherwise repeats the map, step and advance sequence.
                val position = state.index
                val encoded = encodedChars[state.index * offset]
                val mapped: Long = try {
                    var method = DecoderRuntime.methodCache.get(-1345157123)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            54 - (ViewConfiguration.getScrollBarSize() shr 8),
                            Color.argb(0, 0, 0, 0) + 1047,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(-1, 0, 1, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DecoderRuntime.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val mask = cipherKey
                val decoded: Long = try {
                    var method = DecoderRuntime.methodCache.get(755399885)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val type = DecoderRuntime.loadClass(
                            5 - uptime.compareTo(0L),
                            View.getDefaultSize(0, 0) + 1620,
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(-1, 0, 2, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderRuntime.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, mapped, index, mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores this path's value at the captured position, exactly as the odd path does.
                values[position] = decoded
                // Advances state after storing, with the same reflected method and cache id as the
                // other path.
                try {
                    var method = DecoderRuntime.methodCache.get(-688781509)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 16 - packedPosition.compareTo(0L)
                        val second = 935 - Drawable.resolveOpacity(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val type = DecoderRuntime.loadClass(
                            first, second,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(-1, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name of a reflectively called cipher method.
        private fun methodName(first: Byte, second: Int, third: Short, out: Array<Any?>) {
            val bytes = methodNameBytes
            var value = third + 66
            var position = first + 4
            // Every call here passes second as 0. last is then 0, so the loop writes a single byte
            // and returns before reading the table.
            val last = second * 3
            val result = ByteArray(last + 1)
            var index: Int
            // methodNameBytes is a non-null val, so this test is false and only the else branch
            // sets index.
            if (bytes == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Widening each byte with and 0xFF keeps it unsigned, so bytes above 127
                    // become chars up to 255 rather than negative codes.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val step = bytes[position]
                index++
                value += -step
            }
        }
    }

    /**
     * Maps a ServiceError to a TransactionAckError. The message is built from the error's own
     * fields and from text produced by decode, and the decoding state is shared by every call on
     * this object.
     */
    private object ServiceErrorMapper : (ServiceError) -> TransactionAckError {
        private const val METHOD_NAME_SEED = 234

        // 0x82521d3608fd4743
        private const val KEY_MASK = -0x7dade2c9f702b8bdL
        private val methodNameBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeShadowCounter = 1
        private var counter = 0
        private var shadowCounter = 1
        /**
         * These four 16-bit keys are set once by initKeys during init. key0 and key2 feed the
         * mixing terms, while key1 and key3 go to the reflected round method.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        /**
         * With shadowCounter at 1, tick is 12 and counter becomes 12. This happens before any
         * invoke.
         */
        init {
            initKeys()
            val tick = shadowCounter + 11
            counter = tick % 128
        }

        private fun initKeys() {
            key3 = '\u3f6c'
            key0 = '\u5360'
            key1 = '\uf678'
            key2 = '\u8cd8'
        }

        /**
         * Traced from a fresh object: tick is 1 + 1 = 2, so counter is 2. That is even, so the
         * throw is skipped and mapError runs once. For an Other error, counter ends at 60 and next
         * is 123, so shadowCounter becomes 123.
         */
        override fun invoke(p1: ServiceError): TransactionAckError {
            val tick = shadowCounter + 1
            counter = tick % 128
            if (tick % 2 != 0) {
                p1.mapError()
                throw NullPointerException()
            }
            val error = p1.mapError()
            val next = counter + 63
            shadowCounter = next % 128
            return error
        }

        /**
         * Starting with counter at 2, tick is 35 and shadowCounter becomes 35. The when expression
         * covers both error kinds and has no else branch.
         */
        private fun ServiceError.mapError(): TransactionAckError {
            val tick = counter + 33
            shadowCounter = tick % 128
            return when (this) {
                is ServiceError.Other -> {
                    // The first argument to decode caps how many decoded chars become the string,
                    // through String(result, 0, length).
                    val length = SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    val out = arrayOfNulls<Any>(1)
                    decode(length, charArrayOf('\u03a1', '\uc8eb'), out)
                    // The decoded text is placed between the error's details and its message in
                    // one string.
                    val error = TransactionAckError("$details${(out[0] as String).intern()}$message")
                    // Only the Other branch steps counter here. After a NotInitialized error,
                    // counter keeps the value set in invoke.
                    val next = shadowCounter + 25
                    counter = next % 128
                    error
                }
                is ServiceError.NotInitialized -> {
                    // NotInitialized carries no details, so its message is only the decoded text.
                    val length = 14 - TextUtils.getCapsMode("", 0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decode(length, charArrayOf(), out)
                    TransactionAckError((out[0] as String).intern())
                }
            }
        }

        // Decodes an encoded string in 16-round pairs through cipher steps resolved by reflection.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            // As in the other decoder, state.index only moves through the reflected call at the
            // end of each pair. The loop depends on it moving forward.
            val state = PairCipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                // With decodeCounter at 0, tick is 119, which is odd. The else branch therefore
                // always loads two neighbouring chars, and the input needs an even length for
                // index + 1 to stay in range.
                val tick = decodeCounter + 119
                decodeShadowCounter = tick % 128
                // delta starts at 58224 and drops by 40503 each round: 17721 after round one, then
                // -22782.
                var delta = 58224
                if (tick % 2 == 0) {
                    pair[1] = chars[state.index]
                    pair[0] = chars[state.index]
                } else {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                }
                var round = 0
                // Each of the 16 rounds updates the high half from the low half, then the low half
                // from the new high half. The low half is always updated second.
                while (round < 16) {
                    val roundTick = decodeCounter + 101
                    decodeShadowCounter = roundTick % 128
                    val high = pair[1]
                    val low = pair[0]
                    // Combines the low half plus delta with the low half shifted left 4 bits plus
                    // the masked key0.
                    val mixedLow = (low.code + delta) xor
                        ((low.code shl 4) + ((key0.code.toLong() xor KEY_MASK).toInt() and 0xFFFF))
                    // The unsigned right shift by 5 is passed separately, so the step method gets
                    // the low half's top bits on their own.
                    val shiftedLow = low.code ushr 5
                    val lowKey = key1
                    // Computes the new high half from the old high, the two low-derived terms and
                    // key1. The method uses the four-int signature cached under this id.
                    val newHigh: Char = try {
                        var method = DecoderRuntime.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = DecoderRuntime.loadClass(
                                13 - View.combineMeasuredStates(0, 0),
                                1501 - Color.green(0),
                                ExpandableListView.getPackedPositionType(0L).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderRuntime.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, lowKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    // Mirrors the low-half mixing, but starts from the just-updated high half and
                    // uses key2.
                    val mixedHigh = (newHigh.code + delta) xor
                        ((newHigh.code shl 4) + ((key2.code.toLong() xor KEY_MASK).toInt() and 0xFFFF))
                    val shiftedHigh = newHigh.code ushr 5
                    val highKey = key3
                    // The new low half uses the same cached method, with the current low, the
                    // high-derived terms and key3.
                    val newLow: Char = try {
                        var method = DecoderRuntime.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = DecoderRuntime.loadClass(
                                12 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1501,
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderRuntime.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentLow.code, mixedHigh, shiftedHigh, highKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    delta -= 40503
                    round++
                }
                // After 16 rounds the pair is written back to positions index and index + 1. The
                // low half goes first.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // Advances state past the pair, with its own cache id and a name built with first
                // set to 1.
                try {
                    var method = DecoderRuntime.methodCache.get(632818852)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            57 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            1543 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(1, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded result become the output string.
            out[0] = String(result, 0, length)
        }

        // Builds the name of a reflectively called cipher method.
        private fun methodName(first: Int, second: Byte, third: Int, out: Array<Any?>) {
            val doubled = third * 2
            var position = 4 - second * 2
            var value = 111 - first * 4
            val bytes = methodNameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // methodNameBytes is non-null, so this test is false and index is simply set to 0.
            if (bytes == null) {
                value += -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                value += -bytes[position]
                position++
            }
        }
    }

    /**
     * Returns its argument unchanged. It lets confirm map its success value with the same
     * mapValueWhenSuccess call shape used elsewhere.
     */
    private object UnitMapper : (Unit) -> Unit {
        override fun invoke(p1: Unit) = p1
    }
}
