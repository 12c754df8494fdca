/*
 * Builds gateway refund requests, sends them, and turns the gateway's replies into the processor's
 * result and error types. The constructor gives the refund data to the shared data handler.
 * createRequestObject then builds a GwRefund from that data, from handler-supplied fields and from
 * the time zone. makeApiCall expects that object back, sends it through the refund service, maps
 * errors through the handler and maps successes through RefundResponseMapper; confirm maps
 * failures through ErrorMapper, and reverse returns the service result unchanged. Both mapper
 * objects rebuild text values at run time through static helpers, which invokeCached resolves by
 * reflection and caches by integer key.
 */
package com.ixvaza.payments.transaction.core.processor.gateway

import androidx.lifecycle.LiveData
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenError
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.others.dates.toStringZZFormat
import com.ixvaza.payments.transaction.core.service.GatewayRefundService
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.gateway.GwBillingInfo
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import internal.CharChainState
import support.CharMixState
import support.ReflectiveLookup
import java.lang.reflect.Method
import java.util.TimeZone

/**
 * Refund-specific processor: the same transactionData, timeZone and dataHandler go to the base
 * class and are also kept here for building requests.
 */
internal class GatewayTransactionProcessorRefund(
    private val service: GatewayRefundService,
    private val transactionData: GatewayTransactionData.Refund,
    private val timeZone: TimeZone,
    private val dataHandler: GatewayTransactionDataHandler
) : GatewayTransactionProcessor(transactionData, timeZone, dataHandler) {

    init {
        // Runs once at construction, so it always happens before createRequestObject or any other
        // override can be called on this instance.
        dataHandler.setTransactionData(transactionData)
    }

    /**
     * Returns Any, and makeApiCall casts its argument back to GwRefund, so the two overrides must
     * keep producing and expecting the same type.
     */
    override fun createRequestObject(
        device: Device,
        info: ReaderInfo,
        card: TransactionCard
    ): Any {
        // Currency code, net amount and taxes are all read from this one total, so the billing
        // block stays consistent with it.
        val total = transactionData.transactionTotal
        // Fields come from three sources: the refund data (reference numbers, terminal, ticket
        // number and external data), the data handler (application key, merchant, date, and the
        // context and payment method, which are derived from the reader info and card) and the
        // time zone, which is formatted by toStringZZFormat.
        return GwRefund(
            applicationKey = dataHandler.getApplicationKey(),
            billingInfo = GwBillingInfo(
                currency = total.net.currency.isoCode.alphabetic,
                amount = total.net.moneyAmount,
                taxes = total.taxes,
                ticketNumber = transactionData.ticketNumber
            ),
            context = dataHandler.getContext(info, card),
            dateTime = dataHandler.getDateTime(),
            merchant = dataHandler.getMerchant(),
            parentRefNumber = transactionData.parentRefNumber,
            paymentMethod = dataHandler.getPaymentMethod(card),
            refNumber = transactionData.refNumber,
            terminalId = transactionData.terminalId,
            timeZone = timeZone.toStringZZFormat(),
            externalData = transactionData.externalData
        )
    }

    /**
     * p1 must be the GwRefund produced by createRequestObject; any other type fails the cast with
     * a ClassCastException before the service is called.
     */
    override fun makeApiCall(p1: Any): LiveData<*> {
        // Errors are converted by the handler and successful GwRefundResponse values by
        // RefundResponseMapper, so the LiveData carries processor-level values rather than raw
        // service ones.
        return (p1 as GwRefund).let { gatewayRefund ->
            service.process(gatewayRefund)
                .mapValueWhenError { dataHandler.getTransactionProcessorError(it) }
                .mapValueWhenSuccess { response ->
                    RefundResponseMapper(response)
                }
        }
    }

    /**
     * Unlike makeApiCall and confirm, this maps nothing: the ServiceError or GwReversalResponse
     * reaches the caller as the service produced it.
     */
    override fun reverse(p1: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>> {
        return service.reverse(p1)
    }

    /**
     * The success value is dropped and replaced with Unit, and any ServiceError becomes a
     * TransactionAckError through ErrorMapper.
     */
    override fun confirm(p1: GwConfirmation): LiveData<Operation<TransactionAckError, Unit>> {
        return service.confirm(p1)
            .mapValueWhenError { ErrorMapper(it) }
            .mapValueWhenSuccess { }
    }

    /**
     * Function object that wraps a refund response in a processor result carrying a server TLV
     * reader response.
     */
    private object RefundResponseMapper : (GwRefundResponse) ->
    TransactionProcessorResult<GwRefundResponse> {
        /**
         * XOR_MASK is applied to each seed below before that seed is combined with the decoded
         * characters in decode.
         */
        private const val XOR_MASK = 0x71dff9d7ba2e5981L
        private const val LONG_SEED = 8205551751029217665L
        private const val INT_SEED = -1171367551
        private const val CHAR_SEED = '\ude5e'
        private const val NAME_SEED = 70
        /**
         * Read by methodName, which subtracts successive entries from a running character value.
         */
        private val nameData = byteArrayOf()

        /**
         * A null tlvs value becomes an empty string, the flag passed with ServerTlvResponse is
         * always true here, and the full response is kept as gatewayResponse.
         */
        override fun invoke(p1: GwRefundResponse): TransactionProcessorResult<GwRefundResponse> {
            return TransactionProcessorResult(
                ReaderResponse(
                    ServerTlvResponse(
                        p1.tlvs ?: "",
                        decode(
                            TextUtils.indexOf("", "", 0).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            ViewConfiguration.getScrollBarSize() shr 8,
                            charArrayOf()
                        ).intern()
                    ), true
                ), gatewayResponse = p1
            )
        }

        // Rebuilds an encoded text value; the mixing steps are resolved reflectively at run time.
        private fun decode(
            first: Char,
            keySource: CharArray,
            mixSource: CharArray,
            shift: Int,
            encoded: CharArray
        ): String {
            // state holds the loop index and a key value; the same instance is passed to the
            // reflectively invoked helpers on every pass, so they can read and update it.
            val state = CharMixState()
            // keySource and mixSource are copied so that the in-place writes below never change
            // the caller's arrays.
            val keys = keySource.copyOf()
            val mix = mixSource.copyOf()
            // These writes need keys to hold at least one entry and mix at least three.
            keys[0] = (keys[0].code xor first.code).toChar()
            mix[2] = (mix[2].code + shift.toChar().code).toChar()
            // One output character is produced per encoded character, so the result has the same
            // length as encoded, and an empty encoded array gives an empty string.
            val length = encoded.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Each pass gets two indexes from helpers that take only state; each helper's
                // method is looked up on the first pass and reused from the cache after that.
                val firstIndex = invokeCached(1264827685, state) {
                    val nameSeed = (NAME_SEED and 0xb).toByte()
                    val nameLength = (nameSeed - 2).toByte()
                    (ReflectiveLookup.loadClass(
                        AndroidCharacter.getMirror('0').code - 34,
                        Gravity.getAbsoluteGravity(0, 0) + 971,
                        signOf(TypedValue.complexToFloat(0)).toChar()
                    ) as Class<*>).getMethod(
                        methodName(nameSeed.toInt(), nameLength, nameLength.toShort()),
                        Any::class.java
                    )
                } as Int
                val secondIndex = invokeCached(1116259111, state) {
                    (ReflectiveLookup.loadClass(
                        (Process.myTid() shr 22) + 39,
                        ExpandableListView.getPackedPositionChild(0L) + 525,
                        (1 - signOf(SystemClock.elapsedRealtimeNanos())).toChar()
                    ) as Class<*>).getMethod(methodName(1, 0, 0), Any::class.java)
                } as Int
                // keys is cycled by index modulo 4, so keys needs at least four entries whenever
                // the loop runs.
                val product = keys[state.index % 4].code * 32718
                val mixed = mix[firstIndex]
                // The return value of this call is ignored; of its arguments, only state is an
                // object the helper could change.
                invokeCached(-1432081152, state, product, mixed.code) {
                    (ReflectiveLookup.loadClass(
                        24 - signOf(SystemClock.elapsedRealtimeNanos()),
                        signOf(Process.getElapsedCpuTime()) + 306,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        methodName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
                val secondProduct = keys[secondIndex].code * 32718
                val mixedAgain = mix[firstIndex]
                // Unlike the other lookups, this one passes no state, only two ints, and gives its
                // method name directly instead of building it with methodName.
                val mixedChar = invokeCached(350408302, secondProduct, mixedAgain.code) {
                    (ReflectiveLookup.loadClass(
                        33 - View.getDefaultSize(0, 0),
                        TextUtils.getOffsetBefore("", 0) + 131,
                        (signOf(PointF.length(0.0f, 0.0f)) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // Both arrays are updated at secondIndex before the output is computed, so the key
                // used below is the value just taken from state.key.
                mix[secondIndex] = mixedChar
                keys[secondIndex] = state.key.toChar()
                val position = state.index
                val encodedChar = encoded[state.index]
                // Output character = updated key XOR encoded character, then XORed with three seed
                // terms, each first unmasked with XOR_MASK; the Int term keeps its low 32 bits
                // sign-extended, the Char term keeps 16 bits, and the final toChar keeps only the
                // low 16 bits of the whole result.
                result[position] = ((keys[secondIndex].code xor encodedChar.code).toLong()
                        xor (LONG_SEED xor XOR_MASK)
                        xor (INT_SEED.toLong() xor XOR_MASK).toInt().toLong()
                        xor (CHAR_SEED.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * Builds count*4+1 characters, starting from 116 - first*3; each later character subtracts
         * a nameData entry, reading from index 4 - second*3 upward, and every character is the low
         * byte of the running value read as 0..255.
         */
        private fun methodName(first: Int, second: Byte, count: Short): String {
            val last = count * 4
            var value = 116 - first * 3
            var index = 3 - second * 3
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                // The return check comes after the write and before the next update, so exactly
                // last+1 bytes are filled and nameData is read last times; with count 0 the method
                // writes one character and never reads nameData.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -nameData[index]
                position++
            }
        }
    }

    /**
     * Converts a ServiceError into a TransactionAckError message for each of the two subtypes the
     * when matches.
     */
    private object ErrorMapper : (ServiceError) -> TransactionAckError {
        private const val XOR_MASK = 0x38ded71b10092fc0L
        private const val START_OFFSET = 1138835455
        private const val LENGTH_SEED = 269037494
        private const val CHAR_SEED = -1861732590
        private val nameData = byteArrayOf()
        /**
         * These are alternative sources for decode: whenever encodedBytes is non-null it is read,
         * and encodedShorts is not.
         */
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()

        /**
         * The when has no else branch, so it must cover every ServiceError subtype; for Other, the
         * message is details, then decoded text, then message.
         */
        override fun invoke(p1: ServiceError): TransactionAckError {
            return when (p1) {
                is ServiceError.Other -> {
                    val details = p1.details
                    val message = p1.message
                    val decodedText = decode(
                        (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toShort(),
                        TextUtils.getCapsMode("", 0, 0) - 117,
                        2130634574 - Gravity.getAbsoluteGravity(0, 0),
                        (Drawable.resolveOpacity(0, 0) - 12).toByte(),
                        -1407717439 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ).intern()
                    TransactionAckError(
                        "$details$decodedText$message"
                    )
                }
                is ServiceError.NotInitialized -> {
                    // NotInitialized yields only decoded text and uses none of the error's own
                    // fields.
                    TransactionAckError(
                        decode(
                            ExpandableListView.getPackedPositionType(0L).toShort(),
                            -103 - signOf(SystemClock.elapsedRealtime()),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2130634615,
                            (Drawable.resolveOpacity(0, 0) + 114).toByte(),
                            -1407717439 - Drawable.resolveOpacity(0, 0)
                        ).intern()
                    )
                }
            }
        }

        // Rebuilds an encoded text value; lengths and the first character come from reflectively resolved helpers.
        private fun decode(adjust: Short, lengthArg: Int, seedArg: Int, mask: Byte, offset: Int): String {
            // state holds the read position, the character count, and the current and previous
            // characters; builder collects the output.
            val state = CharChainState()
            val builder = StringBuilder()
            // The length first comes from a helper given lengthArg and LENGTH_SEED, and a result
            // of -1 switches to reading the length from the encoded tables instead.
            var length = invokeCached(-1932739849, lengthArg, LENGTH_SEED) {
                (ReflectiveLookup.loadClass(
                    signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 3,
                    1636 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 30707).toChar()
                ) as Class<*>).getMethod(
                    methodName(-1, 0, 2),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            } as Int
            // fromBytes is 1 or 0 and is also added to the start position below, so taking the
            // length from a table moves the starting read one place further.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // When encodedBytes is present, the one-int helper runs once per byte, in order,
                // before the length entry is read.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = invokeCached(-553899606, bytes[k].toInt()) {
                            (ReflectiveLookup.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 20,
                                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1303,
                                (TextUtils.getCapsMode("", 0, 0) + 50760).toChar()
                            ) as Class<*>).getMethod(methodName(-1, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    // Uses the same cache key and the same helper as the first length call, so the
                    // method resolved there is reused here.
                    val index = invokeCached(-1932739849, offset, START_OFFSET) {
                        (ReflectiveLookup.loadClass(
                            4 - signOf(PointF.length(0.0f, 0.0f)),
                            TextUtils.indexOf("", '0') + 1637,
                            ((Process.myTid() shr 22) + 30707).toChar()
                        ) as Class<*>).getMethod(
                            methodName(-1, 0, 2),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Int
                    // Table length = stored byte unmasked with XOR_MASK, plus the unmasked
                    // LENGTH_SEED, narrowed to a byte, so it falls in -128..127; the shorts branch
                    // narrows to a short instead, giving -32768..32767.
                    length = ((encodedBytes!![index].toLong() xor XOR_MASK).toInt().toByte()
                            + (LENGTH_SEED.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // The shorts table is read at offset plus the unmasked START_OFFSET.
                    length = ((encodedShorts!![offset + (START_OFFSET.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort()
                            + (LENGTH_SEED.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding and returns an empty string.
            if (length > 0) {
                // Reading runs backwards from here: each character after the first reads the entry
                // at position and then decrements it.
                state.position = offset + length - 2 + (START_OFFSET.toLong() xor XOR_MASK).toInt() + fromBytes
                // The first character comes from this helper through state, and it is appended to
                // the builder the helper returns; later characters are appended to builder
                // directly.
                val target = invokeCached(1461278001, state, seedArg, CHAR_SEED, builder) {
                    (ReflectiveLookup.loadClass(
                        4 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 989,
                        Color.green(0).toChar()
                    ) as Class<*>).getMethod(
                        methodName(-1, 0, 1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                // fromTable becomes 1 exactly when encodedBytes is non-null, and in that case the
                // loop reads and unmasks encodedBytes entries itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = (bytes[k].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromTable = if (bytes != null) 1 else 0
                // The count starts at 1 because the first character is already appended, so the
                // loop adds length - 1 more.
                state.count = 1
                while (state.count < length) {
                    if ((fromTable xor 1) != 1) {
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous one plus ((entry + adjust), narrowed) XOR
                        // mask, so the table stores differences. Example: previous code 100,
                        // narrowed value 3 and mask 0 give code 103. A negative mask is
                        // sign-extended and flips high bits before toChar keeps 16 bits.
                        state.current = (state.previous.code
                                + ((value + adjust).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds 1 - lengthArg*3 characters, starting from 106 - base and adding nameData entries
         * from index start + 5 upward; lengthArg must be 0 or negative, and 0 gives one character
         * and reads no nameData.
         */
        private fun methodName(start: Byte, lengthArg: Byte, base: Short): String {
            var index = start + 4
            val last = 0 - lengthArg * 3
            var value = 106 - base
            val out = ByteArray(1 - lengthArg * 3)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                // Checked after each write, so the array is filled exactly to its last slot before
                // the method returns.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += nameData[index]
            }
        }
    }
}

// Resolves a static helper method once per key and invokes it, unwrapping the reflective cause on failure.
private fun invokeCached(cacheKey: Int, vararg args: Any?, lookup: () -> Method): Any? {
    // The first call for a key runs lookup and stores the Method in ReflectiveLookup.methodCache,
    // and later calls reuse it, so each key must always be paired with the same lookup.
    try {
        var method: Any? = ReflectiveLookup.methodCache.get(cacheKey)
        if (method == null) {
            method = lookup()
            ReflectiveLookup.methodCache.put(cacheKey, method)
        }
        // The receiver is null, so only static methods can be invoked here, and the arguments are
        // spread in the order given.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Returns -1, 0 or 1 according to the sign of value.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * NaN fails both comparisons and yields -1, while -0.0f equals 0.0f and yields 0; the Double
 * overload behaves the same way.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
