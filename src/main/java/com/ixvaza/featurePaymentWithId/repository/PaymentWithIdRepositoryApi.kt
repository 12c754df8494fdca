/*
 * Fulfils PaymentWithIdRepository over the network. Each method serializes login data and
 * location, creates a PaymentWithIdInterface service and enqueues the call. The caller's
 * DataCallback is wrapped together with ApiErrorHandler in a RepositoryDataApiCallback.
 */
package com.ixvaza.featurePaymentWithId.repository

import android.location.Location
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer
import com.ixvaza.featurePaymentWithId.api.PaymentWithIdInterface
import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.ixvaza.model.HistoryOperation
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.MoneyConverter2 as MoneyConverter

class PaymentWithIdRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val apiErrorHandler: ApiErrorHandler,
    private val moneyConverter: MoneyConverter
) : PaymentWithIdRepository {

    override fun requestPaymentOTP(
        paymentId: String,
        location: Location?,
        cart: MaterialSaleCart,
        facturator: Facturator,
        materialLogin: MaterialLoginData,
        callback: DataCallback<in PaymentWithIdOTP>
    ) {
        // Location may be null; it is handed to the serializer as received.
        val dataSerializer = PaymentUserDataSerializer(materialLogin, location)
        // The cart payload is built from the cart together with the login data, the facturator and
        // the money converter.
        val cartSerializer = PaymentCartSerializer(moneyConverter, cart, materialLogin, facturator, false)

        // A new service instance is created for each call. Enqueue returns at once, and the
        // outcome reaches the callback later.
        serviceGenerator.createService(PaymentWithIdInterface::class.java)
            .requestPaymentOTP(paymentId, cartSerializer.serialize(), dataSerializer.serialize())
            .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))
    }

    override fun makePayment(
        paymentId: String,
        otp: String,
        location: Location?,
        materialLogin: MaterialLoginData,
        callback: DataCallback<in HistoryOperation>
    ) {
        // Only the user data is serialized here. The payment ID and OTP go into the request
        // unchanged.
        val dataSerializer = PaymentUserDataSerializer(materialLogin, location)
        serviceGenerator.createService(PaymentWithIdInterface::class.java)
            .makePayment(paymentId, otp, dataSerializer.serialize())
            .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))
    }

}
