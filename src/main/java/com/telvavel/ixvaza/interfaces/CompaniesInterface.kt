/*
 * Declares the Retrofit calls for service-bill payment, cardless payment, and transport-card
 * activation, recharge and balance. Some calls return an unexecuted Call; the suspend ones return
 * a NetworkResponse typed per endpoint. The paying calls post to a service or company chosen by
 * the id in the path. The customer or card number travels as a query on reads and as a form field
 * on writes. Every path is built from the nested Resource constants.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.CompaniesInterface.Companion.Resource.Recharges
import com.telvavel.ixvaza.interfaces.CompaniesInterface.Companion.Resource.RechargesAndPayServices
import com.telvavel.ixvaza.interfaces.CompaniesInterface.Companion.Resource.ServicesPayment
import com.telvavel.ixvaza.model.CompaniesActivationRemoteError
import com.telvavel.ixvaza.model.CompaniesRemoteError
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.TransportCardData

import java.util.ArrayList

import o.MoneyEntry
import o.TextTriple

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CompaniesInterface {

    /* ServicePayment Companies */

    @GET(ServicesPayment.COMPANIES)
    suspend fun getServicePaymentCompanies():
            NetworkResponse<CompaniesRemoteError, List<Company>>

    @GET(ServicesPayment.Services._Id_.ITEMS)
    fun getBillsToPayForService(
        @Path("id") serviceId: Int,
        @Query("customerNumber") identifier: String
    ): Call<ArrayList<BillToPay>>

    @FormUrlEncoded
    @POST(ServicesPayment.Services._Id_.PAYMENTS)
    fun payServiceBill(
        @Path("id") serviceId: Int,
        @Field("retrievalReferenceNumber") refNum: String,
        @Field("referenceId") billId: String,
        @Field("customerNumber") identifier: String,
        @Field("itemId") itemId: String,
        @Field("totalAmount") amount: Double,
        @Field("feeAmount") commission: Double?,
        @Field("currency") currency: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?
    ): Call<CompanySuccessPayment>

    /* CardlessServicePayment Companies */

    @GET(ServicesPayment.Services._Id_.CARDLESS_CONFIRMATION)
    suspend fun getCardlessPaymentConfirmation(
        @Path("id") serviceId: Int,
        @Query("customerNumber") identifier: String
    ): NetworkResponse<TextTriple, CardlessConfirmation>

    /**
     * Posts to the same payments path as payServiceBill but without referenceId, itemId and
     * feeAmount, and wraps its result in NetworkResponse instead of a Call.
     */
    @FormUrlEncoded
    @POST(ServicesPayment.Services._Id_.PAYMENTS)
    suspend fun confirmCardlessPayment(
        @Path("id") serviceId: Int,
        @Field("retrievalReferenceNumber") refNum: String,
        @Field("customerNumber") identifier: String,
        @Field("totalAmount") amount: Double,
        @Field("currency") currency: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?
    ): NetworkResponse<TextTriple, CompanySuccessPayment>

    /* TransportCard endpoints */
    @GET(Recharges.OPTIONS)
    suspend fun getRechargeCompanies():
            NetworkResponse<CompaniesRemoteError, List<Company>>

    /**
     * Activation and recharge both identify the company by the path id and the card by
     * destinationNumber, the same name getCardBalance sends as a query.
     */
    @FormUrlEncoded
    @POST(Recharges.Options._Id_.ACTIVATION)
    fun activateTransportCard(
        @Path("id") companyId: Int,
        @Field("destinationNumber") cardNumber: String,
        @Field("documentNumber") documentNumber: String,
        @Field("phoneNumber") phoneNumber: String
    ): Call<TransportCardData>

    @FormUrlEncoded
    @POST(Recharges.Options._Id_.RECHARGES)
    fun recharge(
        @Path("id") companyId: Int,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("destinationNumber") cardNumber: String,
        @Field("currency") currency: String,
        @Field("totalAmount") amount: Double
    ): Call<CompanySuccessPayment>

    /**
     * Reads one card's balance at recharges/options/{id}/balance; getUserAccountBalance reads
     * recharges/balance with no card or company.
     */
    @GET(Recharges.Options._Id_.BALANCE)
    fun getCardBalance(
        @Path("id") companyId: Int,
        @Query("destinationNumber") cardNumber: String
    ): Call<TransportCardData>

    @GET(Recharges.BALANCE)
    suspend fun getUserAccountBalance(): NetworkResponse<CompaniesRemoteError, MoneyEntry>

    @POST(RechargesAndPayServices.ACTIVATION)
    suspend fun activateRechargesAndServicesPay():
            NetworkResponse<CompaniesActivationRemoteError, Unit>

    companion object {
        object Resource {
            /**
             * Nested paths are built from SERVICES, so ITEMS is
             * v3/services-payment/services/{id}/items, and a serviceId of 12 requests
             * v3/services-payment/services/12/items.
             */
            object ServicesPayment {
                const val COMPANIES = "v3/services-payment/companies"
                const val SERVICES = "v3/services-payment/services"

                object Services {
                    object _Id_ {
                        const val ITEMS = "$SERVICES/{id}/items"
                        const val PAYMENTS = "$SERVICES/{id}/payments"
                        const val CARDLESS_CONFIRMATION = "$SERVICES/{id}/detail"
                    }
                }
            }

            /**
             * Options._Id_.BALANCE builds on OPTIONS and resolves to
             * recharges/options/{id}/balance, which is distinct from Recharges.BALANCE even though
             * both are named BALANCE.
             */
            object Recharges {
                const val OPTIONS = "recharges/options"
                const val BALANCE = "recharges/balance"

                object Options {
                    object _Id_ {
                        const val ACTIVATION = "$OPTIONS/{id}/activation"
                        const val RECHARGES = "$OPTIONS/{id}/recharges"
                        const val BALANCE = "$OPTIONS/{id}/balance"
                    }
                }
            }

            object RechargesAndPayServices {
                const val ACTIVATION = "recharges/activation"
            }
        }
    }
}
