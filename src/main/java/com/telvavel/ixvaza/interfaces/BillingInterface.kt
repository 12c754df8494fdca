/*
 * Declares the Retrofit calls for billing: getting a registration link, logging in with
 * LoginFields to receive TaxInfo, linking or unlinking a point of sale, changing account status,
 * sending a bill, reading a bill's status by operation id, and listing points of sale. Every
 * method returns an unexecuted Call, so the caller decides when and on which thread it runs. Paths
 * are nested const values because annotation arguments must be compile-time constants.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.BillingInterface.Companion.Resource.Bill
import com.telvavel.ixvaza.interfaces.BillingInterface.Companion.Resource.Billing
import com.telvavel.ixvaza.model.LoginFields
import com.google.gson.JsonObject

import java.util.ArrayList

import o.BillStatus
import support.AccountStatusRequest
import o.CodeName
import o.ErrorCode
import o.TaxInfo
import o.TaxProfileRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BillingInterface {
    @GET(Billing.REGISTER)
    fun getRegisterLink(): Call<JsonObject>

    /**
     * Shares the billing/link path with linkAccount, so the HTTP verb alone separates unlinking
     * (DELETE with a code query) from linking (POST with a body).
     */
    @DELETE(Billing.LINK)
    fun deleteAccount(@Query("code") pointOfSaleCode: String): Call<JsonObject>

    @POST(Billing.LOGIN)
    fun login(@Body loginFields: LoginFields): Call<TaxInfo>

    @POST("bill")
    fun sendBill(@Body request: TaxProfileRequest): Call<JsonObject>

    @POST(Billing.STATUS)
    fun changeStatus(@Body request: AccountStatusRequest): Call<JsonObject>

    /**
     * The operation id goes as a query, e.g. 57 requests bill/status?operationId=57.
     */
    @GET(Bill.STATUS)
    fun billStatus(@Query("operationId") operationId: Int): Call<BillStatus>

    @POST(Billing.LINK)
    fun linkAccount(@Body request: ErrorCode): Call<JsonObject>

    @GET("billing")
    fun getInfo(): Call<TaxInfo>

    @GET("point-of-sales")
    fun getPointOfSales(): Call<ArrayList<CodeName>>

    companion object {
        object Resource {
            object Billing {
                const val BILL = "billing/bill"
                const val LINK = "billing/link"
                const val LOGIN = "billing/login"
                const val REGISTER = "billing/register"
                const val STATUS = "billing/status"
            }

            object Bill {
                const val STATUS = "bill/status"
            }
        }
    }
}
