/*
 * Declares callback-based reading of installment financing costs and saving of updated
 * preferences, where saving reports only completion through an EventCallback.
 */
package com.ixvaza.repository.financingcost

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import o.InstallmentPlan

interface FinancingCostRepository {
    fun getFinancingCosts(callback: DataCallback<List<InstallmentPlan>>)
    fun updateFinancingCostsPreferences(
        installments: List<InstallmentPlan>,
        callback: EventCallback
    )
}
