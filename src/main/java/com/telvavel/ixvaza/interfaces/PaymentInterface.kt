/*
 * Sends EMV completion, payment, annulment, refund and holder-identification requests as
 * form-encoded POSTs, most of them built from caller-supplied string maps. Each @FieldMap is
 * appended in parameter order, so the request body joins every map passed, and a key present in
 * two maps is sent twice rather than overwritten. makeAnnulment, both makePayment overloads and
 * makeRefund add CONNECT_TIMEOUT and READ_TIMEOUT headers of 240000; the other methods send none.
 */
package com.telvavel.ixvaza.interfaces

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentInterface {

    companion object {
        /**
         * Public, unlike the Resource objects in the other interfaces here, so code outside this
         * interface can read these paths.
         */
        object Resource {
            object Payments {
                const val OPERATION_COMPLETION_JSON = "payments/operationCompletion.json"
                const val ANNULATION_JSON = "payments/annulation.json"
                const val SAVE_PERSONA_ID_JSON = "payments/savePersonalId.json"
                const val MAKE_PAYMENT_JSON = "payments/makePayment.json"
            }

            object Refunds {
                const val MAKE_REFUNDS_JSON = "refunds/makeRefund.json"
            }
        }
    }

    /**
     * The signature map's entries are written into the same form body after every entry of body.
     */
    @FormUrlEncoded
    @POST(Resource.Payments.OPERATION_COMPLETION_JSON)
    fun completeEmvOperation(@FieldMap body: Map<String, String>, @FieldMap mapSignature: Map<String, String>): Call<ResponseBody>


    /**
     * Same endpoint as makeAnnulment, but with a single map and no timeout headers.
     */
    @FormUrlEncoded
    @POST(Resource.Payments.ANNULATION_JSON)
    fun makeAnnulationWithoutCard(@FieldMap body: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST(Resource.Payments.ANNULATION_JSON)
    @Headers("CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000")
    /**
     * The five maps go out in the order body, map, client, mapPayment, mapNext.
     */
    fun makeAnnulment(@FieldMap body: Map<String, String>,
                      @FieldMap map: Map<String, String>, @FieldMap client: Map<String, String>,
                      @FieldMap mapPayment: Map<String, String>, @FieldMap mapNext: Map<String, String>): Call<JsonObject>

    /**
     * The six-map and four-map makePayment overloads hit the same endpoint; Kotlin chooses between
     * them by argument count, and the four-map form omits mappedNextGoodAppFiscal and mappedTaxes.
     */
    @FormUrlEncoded
    @POST(Resource.Payments.MAKE_PAYMENT_JSON)
    @Headers("CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000")
    fun makePayment(@FieldMap body: Map<String, String>, @FieldMap mapPayment: Map<String, String>,
                    @FieldMap map: Map<String, String>, @FieldMap client: Map<String, String>,
                    @FieldMap mappedNextGoodAppFiscal: Map<String, String>, @FieldMap mappedTaxes: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST(Resource.Payments.MAKE_PAYMENT_JSON)
    @Headers("CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000")
    fun makePayment(@FieldMap body: Map<String, String>, @FieldMap mapPayment: Map<String, String>, @FieldMap map: Map<String, String>,
                    @FieldMap client: Map<String, String>): Call<JsonObject>

    /**
     * Plain fields, URL-encoded in the form body; saleId goes out as its decimal text.
     */
    @POST(Resource.Payments.SAVE_PERSONA_ID_JSON)
    @FormUrlEncoded
    fun savePersonalId(@Field("saleId") saleId: Int,
                       @Field("holderIdentificationType") holderIdentificationType: String,
                       @Field("holderIdentificationNumber") holderIdentificationNumber: String): Call<JsonObject>


    @FormUrlEncoded
    @Headers("CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000")
    @POST(Resource.Refunds.MAKE_REFUNDS_JSON)
    fun makeRefund(@FieldMap body: Map<String, String>,
                   @FieldMap mapRefunds: Map<String, String>,
                   @FieldMap map: Map<String, String>,
                   @FieldMap mapNext: Map<String, String>,
                   @FieldMap paymentMap: Map<String, String>): Call<JsonObject>

    /**
     * Single-map variant of makeRefund on the same endpoint, without the timeout headers.
     */
    @FormUrlEncoded
    @POST(Resource.Refunds.MAKE_REFUNDS_JSON)
    fun makeRefundWithoutCard(@FieldMap body: Map<String, String>): Call<JsonObject>
}
