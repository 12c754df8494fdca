/*
 * Implements FinancingCostRepository by building a FinancingCostInterface service from the
 * injected ServiceGenerator on each call and enqueuing the resulting call. Both methods share one
 * ApiErrorHandler. Reads are wrapped in a data adapter that delivers the installment list, while
 * saves use an event adapter that reports only success or failure.
 */
package com.ixvaza.repository.financingcost

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.FinancingCostInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryEventApiCallback
import o.InstallmentPlan

class FinancingCostRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : FinancingCostRepository {

    override fun getFinancingCosts(
        callback: DataCallback<List<InstallmentPlan>>
    ) {
        // A service is created per request rather than kept in a field.
        val service = serviceGenerator.createService(
            FinancingCostInterface::class.java
        )

        val call = service.getInstallmentsFinancingCost()

        call.enqueue(
            RepositoryDataApiCallback(
                callback,
                errorHandler
            )
        )
    }

    override fun updateFinancingCostsPreferences(
        installments: List<InstallmentPlan>,
        callback: EventCallback
    ) {
        val service = serviceGenerator.createService(
            FinancingCostInterface::class.java
        )

        val call = service.saveInstallmentsFinancingCost(
            installments
        )

        // The event adapter passes no response data to the callback, only the outcome.
        call.enqueue(
            RepositoryEventApiCallback(
                callback,
                errorHandler
            )
        )
    }

}
