/*
 * Fetches a sale's print document as a raw ResponseBody through two form-encoded overloads; the
 * caller must read and close the body.
 */
package com.telvavel.ixvaza.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InvoicesInterface {

    companion object {
        private object Resource {

            object Invoices {
                const val TO_PRINT = "invoices/getToPrint.json"
            }
        }
    }

    /**
     * Obtain rendered pdf information from service in byte array
     * @return  ResponseBody?
     */
    @FormUrlEncoded
    @POST(Resource.Invoices.TO_PRINT)
    fun downloadPdf(
        @Field("saleId")
        saleId: Int
    ): Call<ResponseBody>

    /**
     * Null saleId or externalReference fields are dropped from the form, so either identifier can
     * be sent alone; isHtmlVersion goes out as the html field.
     */
    @FormUrlEncoded
    @POST(Resource.Invoices.TO_PRINT)
    fun downloadPdf(
        @Field("userId")
        userId: Int,
        @Field("saleId")
        saleId: Int?,
        @Field("externalReference")
        externalReference: Int?,
        @Field("html")
        isHtmlVersion: Boolean
    ): Call<ResponseBody>
}
