/*
 * Reads and saves the installment financing-cost plans on one path.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.FinancingCostInterface.Companion.Resource.FinancingCost

import java.util.ArrayList

import o.InstallmentPlan

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FinancingCostInterface {

    @GET(FinancingCost.INSTALLMENTS_FINANCIAL_COST)
    fun getInstallmentsFinancingCost(): Call<ArrayList<InstallmentPlan>>

    /**
     * Posts the whole list as the request body to the same path the GET reads; with Call<Void> no
     * reply body is parsed, so success shows only in the status code.
     */
    @POST(FinancingCost.INSTALLMENTS_FINANCIAL_COST)
    fun saveInstallmentsFinancingCost(@Body installments: List<InstallmentPlan>): Call<Void>

    companion object {
        object Resource {
            object FinancingCost {
                const val INSTALLMENTS_FINANCIAL_COST = "installments/financial-cost"
            }
        }
    }
}
