/*
 * Implements the QR operations over remote service calls. Each method creates its service
 * interface from ServiceGenerator, serializes the login data, cart and optional location where the
 * endpoint needs them, and enqueues the call with a callback adapter that is given ApiErrorHandler
 * for failures. The payment reply is mapped by reading two JSON fields whose keys decodeKey
 * rebuilds at run time. decodeKey resolves its character helpers by reflection and stores them in
 * ReflectionCache. Apart from that cache, no state is kept between calls.
 */
package com.ixvaza.repository.qr

import android.graphics.Color
import android.location.Location
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.PaymentInterface
import com.telvavel.ixvaza.interfaces.QrInterface
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer
import com.telvavel.ixvaza.serializers.dataserializers.QrTypeTransactionTypeSerializer
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import com.ixvaza.repository.core.RepositoryEventApiCallback
import com.google.gson.JsonObject
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import support.IndexHolder
import o.LabelPair
import o.MoneyConverter2 as MoneyConverter
import common.QrCodeResponse
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds no mutable state. The three injected collaborators let every call build its service,
 * report errors and convert money amounts.
 */
class QrRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler,
    private val moneyConverter: MoneyConverter
) : QrRepository {

    override fun getStaticQr(
        dataCallback: DataCallback<QrCodeResponse>
    ) {
        serviceGenerator.createService(QrInterface::class.java)
            .staticQrCode().enqueue(RepositoryDataApiCallback(dataCallback, errorHandler))
    }

    override fun getDynamicQr(
        coordinate: Location?,
        materialSaleCart: MaterialSaleCart,
        facturator: Facturator,
        loginData: MaterialLoginData,
        dataCallback: DataCallback<QrCodeResponse>
    ) {
        // The dynamic code is tied to this cart. The user payload carries the login data and the
        // coordinate, which may be null. The cart payload is built with the trailing flag false,
        // the same as for a scanned-code payment.
        val userSerializer = PaymentUserDataSerializer(loginData, coordinate)
        val cartSerializer = PaymentCartSerializer(moneyConverter, materialSaleCart, loginData, facturator, false)

        serviceGenerator.createService(QrInterface::class.java)
            .dynamicQrCode(userSerializer.serialize(), cartSerializer.serialize())
            .enqueue(RepositoryDataApiCallback(dataCallback, errorHandler))
    }

    override fun performPaymentForScannedQr(
        coordinate: Location?,
        materialSaleCart: MaterialSaleCart,
        facturator: Facturator,
        loginData: MaterialLoginData,
        callback: DataCallback<QrPaymentResponse>
    ) {
        val userSerializer = PaymentUserDataSerializer(loginData, coordinate)
        val cartSerializer = PaymentCartSerializer(moneyConverter, materialSaleCart, loginData, facturator, false)
        val transactionTypeSerializer = QrTypeTransactionTypeSerializer()

        // The three empty maps fill payment arguments that this flow does not use, so only the
        // user, cart and QR transaction-type payloads carry data. mapPayment turns the raw JSON
        // reply into a QrPaymentResponse before the caller sees it.
        serviceGenerator.createService(PaymentInterface::class.java).makePayment(
            userSerializer.serialize(),
            HashMap(),
            HashMap(),
            cartSerializer.serialize(),
            HashMap(),
            transactionTypeSerializer.serialize()
        ).enqueue(RepositoryDataApiCallbackMap(callback, errorHandler, { mapPayment(it, loginData) }))
    }

    /**
     * Pairs the transaction id, read as a string, with the total, read as a double, and takes the
     * currency from the reader settings. If either field is missing, the JSON lookup returns null
     * and the access throws.
     */
    private fun mapPayment(json: JsonObject, loginData: MaterialLoginData): QrPaymentResponse {
        // The decoded key is interned, so repeated payments share one string instance for the
        // lookup.
        val transactionId = json[decodeKey(intArrayOf(), false, byteArrayOf(0, 1)).intern()].asString
        val currency = loginData.readerSettings.currencyOnOperationDescription
        val total = json[decodeKey(intArrayOf(), true, null).intern()].asDouble
        return QrPaymentResponse(transactionId, MaterialMoney(total, currency))
    }

    override fun confirmPayment(
        transactionId: String,
        materialSaleCart: MaterialSaleCart,
        facturator: Facturator,
        paymentId: String,
        callback: EventCallback
    ) {
        // The amount to confirm is recomputed from the cart by the facturator, not taken from the
        // payment reply, and is then converted before being sent as text. For example, a converted
        // amount of 12.5 is sent as "12.5", and an invalid one is sent as "0.0".
        val finalAmount = facturator.calculateTotal(materialSaleCart)
        val qrInterface = serviceGenerator.createService(QrInterface::class.java)
        val baseAmount = moneyConverter.convert(finalAmount)
        // An invalid converted amount is sent as zero.
        qrInterface
            .completeTransaction(transactionId, paymentId, (if (MaterialMoney.isInvalidAmount(baseAmount.amount)) 0.0 else baseAmount.amount).toString()).enqueue(
                RepositoryEventApiCallback(callback, errorHandler)
            )
    }

    override fun linkCard(transactionId: String, publicToShow: String, callback: EventCallback) {
        // The transaction id and the card value to show are passed straight through, with no local
        // checks.
        val qrInterface = serviceGenerator.createService(QrInterface::class.java)
        qrInterface.linkWalletCard(transactionId, publicToShow).enqueue(RepositoryEventApiCallback(callback, errorHandler))
    }

    override fun requestCreateSettingsQrCode(callback: DataCallback<LabelPair>) {
        serviceGenerator.createService(QrInterface::class.java)
            .requestCreateSettingsQrCode()
            .enqueue(RepositoryDataApiCallbackMap(callback, errorHandler, { response ->
                response?.value ?: throw RepositoryDataApiCallbackMap.CallbackMapException("")
                response
            }))
    }

}

// Tables from which the JSON keys of a payment response are decoded.
private val encodedChars: CharArray? = charArrayOf()
/**
 * Byte deltas that decodeMethodName adds one at a time to build the names of the reflected
 * helpers.
 */
private val methodNameData: ByteArray? = byteArrayOf()
/**
 * Only the low three bits are used, so the advance helper's name is built from 73 and 7, which is
 * 1.
 */
private const val METHOD_NAME_SEED = 73

// Looks up a cached helper method, loading it on first use, and calls it,
// rethrowing the underlying cause of any failure.
private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
    try {
        var method = ReflectionCache.cache[key]
        // The lookup runs only when the key is not yet cached, so each call site resolves its
        // Method once for as long as the cache keeps it.
        if (method == null) {
            method = lookup()
            ReflectionCache.cache[key] = method
        }
        // The helpers are called with a null receiver, so they must be static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Decodes a string from the encoded character table.
private fun decodeKey(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
    val holder = IndexHolder()
    // params holds four values: a start offset into the table, the number of chars to take, a
    // shift subtracted from each char, and a left-rotation count.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = encodedChars
    // Each table char is first passed through a one-argument reflected helper into a new array.
    // The shared table is never written to.
    if (table != null) {
        val decoded = CharArray(table.size)
        var i = 0
        while (i < table.size) {
            decoded[i] = invokeCached(-647888390, {
                val type = ReflectionCache.loadClass(
                    4 - KeyEvent.normalizeMetaState(0),
                    1434 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                ) as Class<*>
                type.getMethod(decodeMethodName(2, 0, -1), Integer.TYPE)
            }, table[i].code) as Char
            i++
        }
        table = decoded
    }
    var chars = CharArray(length)
    // Copies length chars, starting at offset, from the transformed table into the working buffer.
    System.arraycopy(table, offset, chars, 0, length)
    // When flags is given, each position picks one of two two-argument helpers according to
    // whether its flag is 1. Both helpers also receive the previous output char, which starts at
    // zero, so every result depends on the chars decoded before it.
    if (flags != null) {
        val mixed = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            if (flags[holder.index] == 1.toByte()) {
                mixed[position] = invokeCached(-2099486902, {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val type = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 24,
                        1335 - ExpandableListView.getPackedPositionGroup(0L),
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>
                    type.getMethod(decodeMethodName(3, 0, -1), Integer.TYPE, Integer.TYPE)
                }, current.code, previous.code) as Char
            } else {
                mixed[position] = invokeCached(-195520454, {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        View.combineMeasuredStates(0, 0) + 1473,
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>
                    type.getMethod(decodeMethodName(0, 0, -1), Integer.TYPE, Integer.TYPE)
                }, current.code, previous.code) as Char
            }
            // The output char, not the input char, becomes the previous value for the next
            // position.
            previous = mixed[holder.index]
            // Advances the holder's index.
            invokeCached(470937585, {
                // This helper takes the holder twice, and it alone moves holder.index forward,
                // because this loop has no increment of its own.
                val type = ReflectionCache.loadClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                    1489 - Color.red(0),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                ) as Class<*>
                val first = METHOD_NAME_SEED and 7
                type.getMethod(decodeMethodName(first, first - 1, first - 2), Any::class.java, Any::class.java)
            }, holder, holder)
        }
        chars = mixed
    }
    // Rotates the buffer left by rotation places. For example, with length 5 and rotation 2, split
    // is 3, so abcde becomes cdeab.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after rotation, so the order matters: cdeab reversed gives baedc, whereas
    // reversing first and then rotating gives cbaed.
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Subtracts the shift from every char code; for example, a shift of 3 turns 'd' into 'a'. A
    // shift of zero or less skips this step.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = chars[holder.index] - params[2]
            holder.index++
        }
    }
    return String(chars)
}

// Decodes the name of a helper method.
private fun decodeMethodName(first: Int, second: Int, third: Int): String {
    // Builds second*3+1 bytes. The first byte is 121 minus first, and each later byte adds the
    // delta at methodNameData[third+5], then [third+6], and so on. When second is 0, the loop
    // stops after the first byte and reads no delta.
    var position = third + 4
    val last = second * 3
    val data = methodNameData
    var value = 121 - first
    val bytes = ByteArray(last + 1)
    var index = -1
    // Without a table, the first byte becomes position plus last instead of 121 minus first.
    if (data == null) {
        value = position + last
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += data!![position]
    }
}
