/*
 * Declares the QR operations a checkout uses: getting a static code or one built from the cart,
 * paying for a scanned code, confirming a payment, linking a card to a transaction, and requesting
 * a settings code. None of these methods returns a value. Each one hands its result or failure to
 * the callback it is given, so callers must handle the outcome asynchronously.
 */
package com.ixvaza.repository.qr

import android.location.Location
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.LabelPair
import common.QrCodeResponse

interface QrRepository {
    fun getStaticQr(dataCallback: DataCallback<QrCodeResponse>)
    fun getDynamicQr(coordinate: Location?, materialSaleCart: MaterialSaleCart, facturator: Facturator, loginData: MaterialLoginData, dataCallback: DataCallback<QrCodeResponse>)
    fun performPaymentForScannedQr(coordinate: Location?, materialSaleCart: MaterialSaleCart, facturator: Facturator, loginData: MaterialLoginData, callback: DataCallback<QrPaymentResponse>)
    fun confirmPayment(transactionId: String, materialSaleCart: MaterialSaleCart, facturator: Facturator, paymentId: String, callback: EventCallback)
    fun linkCard(transactionId: String, publicToShow: String, callback: EventCallback)
    fun requestCreateSettingsQrCode(callback: DataCallback<LabelPair>)
}
