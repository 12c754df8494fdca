/*
 * Declares the Retrofit calls for buyers, receipts and vouchers. Most calls send form-encoded
 * fields, and most replies come back as a raw JsonObject that the caller parses itself.
 * saveImageBuyer sends a multipart body instead, and each GET call passes userId as a query
 * parameter. Paths come from the nested Resource constants, which must be compile-time constants
 * to be used in annotations.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.BuyersInterface.Companion.Resource.Buyers
import com.telvavel.ixvaza.interfaces.BuyersInterface.Companion.Resource.Invoices
import com.telvavel.ixvaza.model.SdkResponse
import com.google.gson.JsonObject

import java.util.ArrayList

import support.Country

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BuyersInterface {

    @FormUrlEncoded
    @POST(Buyers.FIND)
    fun findBuyer(@Field("dni") document: String): Call<JsonObject>

    @FormUrlEncoded
    @POST(Invoices.SEND_INVOICE_JSON)
    fun sendReceipt(
        @Field(
            "saleId"
        ) saleId: Int, @Field("email") email: String, @Field("resend") resend: Boolean
    ): Call<JsonObject>


    /**
     * Sends the same three fields to the same path as the three-argument sendReceipt, but the
     * reply is parsed into SdkResponse rather than a JsonObject.
     */
    @FormUrlEncoded
    @POST(Invoices.SEND_INVOICE_JSON)
    fun sendReceiptSDK(
        @Field(
            "saleId"
        ) saleId: Int, @Field("email") email: String, @Field("resend") resend: Boolean
    ): Call<SdkResponse>

    /**
     * Each entry of the client map becomes its own form field next to userId, so the map keys are
     * sent verbatim as field names.
     */
    @FormUrlEncoded
    @POST(Buyers.SAVE_BUYERS_JSON)
    fun saveBuyer(
        @Field("userId") userId: Int,
        @FieldMap client: Map<String, String>
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST(Buyers.DELETE_BUYERS_JSON)
    fun deleteBuyer(
        @Field("userId") userId: Int,
        @Field("buyerId") buyerId: String
    ): Call<JsonObject>

    /**
     * The image part has no name in its annotation, as Retrofit requires for a MultipartBody.Part,
     * so the part's own headers carry its name.
     */
    @Multipart
    @POST(Buyers.SAVE_IMAGE_BUYER_JSON)
    fun saveImageBuyer(
        @Part(
            "userId"
        ) userId: Int, @Part("buyerId") buyerId: String,
        @Part("buyerHash") buyerHash: String, @Part image: MultipartBody.Part
    ): Call<JsonObject>

    @GET(Buyers.GET_COUNTRIES_JSON)
    fun getCountries(@Query("userId") userId: Int): Call<ArrayList<Country>>

    /**
     * Uses the same path as getBuyers and differs only by the buyerId query, e.g. userId 7 and
     * buyerId 3 request buyers/getBuyers.json?userId=7&buyerId=3.
     */
    @GET(Buyers.GET_BUYERS_JSON)
    fun getBuyerById(
        @Query("userId") userId: Int, @Query("buyerId") buyerId: Int
    ): Call<JsonObject>

    @GET(Buyers.GET_BUYERS_JSON)
    fun getBuyers(@Query("userId") userId: Int): Call<JsonObject>

    /**
     * Overload of sendReceipt that also sends userId; Kotlin picks between the two by argument
     * count.
     */
    @FormUrlEncoded
    @POST(Invoices.SEND_INVOICE_JSON)
    fun sendReceipt(
        @Field(
            "userId"
        ) userId: Int, @Field("saleId") saleId: Int, @Field("email") email: String,
        @Field("resend") resend: Boolean
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("vouchers")
    fun sendVoucher(
        @Field("userId") id: Int,
        @Field("email") mail: String,
        @Field("refillId") refillId: Int
    ): Call<JsonObject>

    companion object {
        object Resource {
            object Buyers {
                const val FIND = "buyers/find"
                const val SAVE_BUYERS_JSON = "buyers/saveBuyer.json"
                const val DELETE_BUYERS_JSON = "buyers/deleteBuyer.json"
                const val SAVE_IMAGE_BUYER_JSON = "buyers/saveImageBuyer.json"
                const val GET_COUNTRIES_JSON = "buyers/getCountries.json"
                const val GET_BUYERS_JSON = "buyers/getBuyers.json"
            }

            object Invoices {
                const val SEND_INVOICE_JSON = "invoices/sendInvoice.json"
            }
        }
    }
}
