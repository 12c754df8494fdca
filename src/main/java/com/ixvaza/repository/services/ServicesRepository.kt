/*
 * Contract for paying a service in three steps: list services, fetch the charge options for a
 * service and account, then pay one chosen option.
 */
package com.ixvaza.repository.services

import com.ixvaza.repository.core.DataCallback
import com.model.ixvaza.digitalWallet.servicesPay.AccountId
import com.model.ixvaza.digitalWallet.servicesPay.ServiceId
import com.model.ixvaza.digitalWallet.servicesPay.SuccessfulServiceOperationPayment
import o.Outcome
import o.ServiceBinding

interface ServicesRepository {
    fun getServices(callback: DataCallback<List<ServiceBinding>>)
    fun getChargeOptions(serviceId: ServiceId, accountId: AccountId, callback: DataCallback<List<Outcome.ChargeOption>>)
    /**
     * The metric should be one of the charge options returned by getChargeOptions for the same
     * service and account.
     */
    fun payService(serviceId: ServiceId, accountId: AccountId, metric: Outcome.ChargeOption, callback: DataCallback<SuccessfulServiceOperationPayment>)
}
