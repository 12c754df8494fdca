/*
 * Handles QR payments: creating dynamic and static charge codes, completing a QR transaction,
 * linking a wallet card and requesting the settings QR. Methods returning Call<Void> report only
 * through the HTTP status, because Retrofit discards their body.
 */
package com.telvavel.ixvaza.interfaces

import o.LabelPair
import common.QrCodeInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PATCH
import retrofit2.http.POST

interface QrInterface {

    companion object {
        private object Resource {
            object Account {
                /**
                 * requestCreateSettingsQrCode POSTs here with no parameters, so Retrofit sends an
                 * empty body; staticQrCode does the same on subsidiary/qr.
                 */
                const val QR = "account/qr"
            }

            object Payments {
                const val QR = "payments/qr"
            }

            object Subsidiary {
                const val QR = "subsidiary/qr"
            }

            object Qr {
                /**
                 * completeTransaction PATCHes this path with totalAmount as a String, so the
                 * caller decides its exact text, e.g. "150.50".
                 */
                const val COMPLETE = "qr/complete"
                /**
                 * linkWalletCard sends number and expirationDate here as URL-encoded form fields.
                 */
                const val TOKENIZE_CARD = "qr/tokenize-card"
            }
        }
    }

    @FormUrlEncoded
    @PATCH(QrInterface.Companion.Resource.Qr.COMPLETE)
    fun completeTransaction(@Field("qrIntent") qrIntent: String,
                            @Field("currencyCode") currencyCode: String,
                            @Field("totalAmount") totalAmount: String): Call<Void>

    /**
     * The entries of mapPayment follow those of body in the form, and a key found in both maps is
     * sent twice.
     */
    @FormUrlEncoded
    @POST(QrInterface.Companion.Resource.Payments.QR)
    fun dynamicQrCode(@FieldMap body: Map<String, String>,
                      @FieldMap mapPayment: Map<String, String>): Call<QrCodeInfo>

    /**
     * El token-card funciona como alias de un medio de pago de un usuario.
     */
    @FormUrlEncoded
    @POST(QrInterface.Companion.Resource.Qr.TOKENIZE_CARD)
    fun linkWalletCard(@Field("number") number: String,
                       @Field("expirationDate") expirationDate: String): Call<Void>

    /**
     * Devuelve los datos del qr y las instrucciones para settings.
     */
    @POST(QrInterface.Companion.Resource.Account.QR)
    fun requestCreateSettingsQrCode(): Call<LabelPair>

    /**
     * Obtiene el qr de cobro estatico
     * */
    @POST(QrInterface.Companion.Resource.Subsidiary.QR)
    fun staticQrCode(): Call<QrCodeInfo>



}
