/*
 * Lists the payment plans and selects one for the account.
 */
package com.telvavel.ixvaza.interfaces

import com.google.gson.JsonObject
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentMethodInterface {

    companion object {
        private object Resource {
            object PaymentPlans {
                const val GET_PAYMENT_PLANS_JSON = "paymentPlans/getPaymentPlans.json"
            }

            object Account {
                const val PAYMENT_PLANS = "account/paymentPlans"

                object PaymentPlans {
                    const val _ID_ = "account/paymentPlans/{id}"
                }
            }
        }
    }

    @GET(PaymentMethodInterface.Companion.Resource.PaymentPlans.GET_PAYMENT_PLANS_JSON)
    fun getPaymentMethods(): Call<ArrayList<PaymentMethodPlan>>


    /**
     * With no body parameter, Retrofit sends this PUT with an empty body, and only the path names
     * the plan, e.g. 4 gives account/paymentPlans/4.
     */
    @PUT(Resource.Account.PaymentPlans._ID_)
    fun selectPaymentPlan(@Path("id") id: Int): Call<JsonObject>


}
