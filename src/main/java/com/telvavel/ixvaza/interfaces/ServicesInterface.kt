/*
 * Lists services and their charge options and pays one; the base path of every call is supplied at
 * runtime through endpointUrl.
 */
package com.telvavel.ixvaza.interfaces

import o.Outcome
import common.PaymentResult
import o.ServiceBinding
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ServicesInterface {

    companion object {
        private object Resource {
            object Service {
                const val _ID_ = "{endpointUrl}/{id}"

                object _Id_ {
                    const val _ACCOUNT_ID_ = "{endpointUrl}/{id}/{accountNumber}"
                }
            }
        }
    }

    /**
     * With encoded = true, slashes in endpointUrl are kept, so "services/electricity" stays
     * services/electricity rather than becoming services%2Felectricity.
     */
    @GET("{endpointUrl}")
    fun getServices(@Path("endpointUrl", encoded = true) endpointUrl: String): Call<ArrayList<ServiceBinding>>


    /**
     * Only endpointUrl skips encoding, e.g. "bills", id 5 and account "12 34" give
     * bills/5/12%2034; chargeOption is serialized as the body.
     */
    @POST(Resource.Service._Id_._ACCOUNT_ID_)
    fun payService(@Path("endpointUrl", encoded = true) endpointUrl: String,
                   @Path("id") id: Int,
                   @Path("accountNumber") accountNumber: String,
                   @Body chargeOption: Outcome.ChargeOption): Call<PaymentResult>

    /**
     * Uses the same URL pattern as payService with a GET; each returned element has the type
     * payService takes as its body.
     */
    @GET(Resource.Service._Id_._ACCOUNT_ID_)
    fun getChargeOptions(@Path("endpointUrl", encoded = true) endpointUrl: String,
                                @Path("id") id: Int,
                                @Path("accountNumber") account: String): Call<ArrayList<Outcome.ChargeOption>>

}
