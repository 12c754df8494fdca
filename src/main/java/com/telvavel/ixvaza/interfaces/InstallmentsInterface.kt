/*
 * Declares the Retrofit calls that ask which payment methods apply to a sale, either from the
 * total alone or together with data read from a card.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.InstallmentsInterface.Companion.Resource.Installments
import com.google.gson.JsonObject

import java.util.ArrayList

import o.PaymentMethodItem as CardPaymentMethod
import com.ixvaza.model.PaymentMethod

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface InstallmentsInterface {

    /**
     * The total is a String sent as given, so the caller controls its format, e.g. "1500.00"
     * arrives as total=1500.00.
     */
    @GET(Installments.GET_INSTALMMENTS_JSON)
    fun getAvailablePaymentMethods(
        @Query("userId") idUser: Int,
        @Query("total") total: String
    ): Call<ArrayList<PaymentMethod>>

    /**
     * Uses the same path as getAvailablePaymentMethods but adds bin, type, track2data, ksn, reader
     * and transaction type as queries, and parses the reply as PaymentMethodItem entries.
     */
    @GET(Installments.GET_INSTALMMENTS_JSON)
    fun getAvailablePaymentMethodsForCardData(
        @Query("userId") userId: Int,
        @Query("bin") bin: String,
        @Query("type") type: String,
        @Query("total") total: String,
        @Query("track2data") track2: String,
        @Query("ksn") ksn: String,
        @Query("selectedReader") reader: String,
        @Query("transactionType") transactionType: String
    ): Call<ArrayList<CardPaymentMethod>>

    /**
     * Sends card read data to getpromotion under amount rather than total and returns a raw
     * JsonObject for the caller to parse.
     */
    @GET("getpromotion")
    fun getPaymentMethodsForDRD(
        @Query("userId") userId: Int,
        @Query("bin") bin: String,
        @Query("amount") amount: String,
        @Query("track2data") track2: String,
        @Query("ksn") ksn: String,
        @Query("selectedReader") device: String
    ): Call<JsonObject>

    companion object {
        object Resource {
            object Installments {
                const val GET_INSTALMMENTS_JSON = "installments/getInstallments.json"
            }
        }
    }
}
