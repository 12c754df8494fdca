/*
 * Reduces a flexible and an immediate update result to one UpdateAvailability written to a
 * MutableLiveData. A call with a Loading input writes nothing, so a later call is needed once both
 * have settled; errors on either side count as the matching not-available value.
 */
package com.ixvaza.featureReaderConfig.service

import o.OperationResult
import o.OperationResult2
import androidx.lifecycle.MutableLiveData
import common.UpdateAvailability

/***
 * Combines the flexible and the immediate update results once neither of them is loading
 */
internal class ImmediateStatusCombiner(
    private val target:
    MutableLiveData<UpdateAvailability>,
) : (
    OperationResult2<OperationResult, UpdateAvailability>,
    OperationResult2<OperationResult, UpdateAvailability>,
) -> Unit {
    override fun invoke(
        flexibleResult: OperationResult2<OperationResult, UpdateAvailability>,
        immediateResult: OperationResult2<OperationResult, UpdateAvailability>,
    ) {
        if (flexibleResult !is OperationResult2.Loading && immediateResult !is OperationResult2.Loading) {
            // A Success holding anything but FLEXIBLE, or an Error, yields FLEXIBLE_NOT_AVAILABLE.
            val flexibleAvail = if ((flexibleResult as? OperationResult2.Success)?.value == UpdateAvailability.FLEXIBLE) {
                UpdateAvailability.FLEXIBLE
            } else {
                UpdateAvailability.FLEXIBLE_NOT_AVAILABLE
            }

            val immediateAvail = immediateResult as? OperationResult2.Success
            // An Error here falls back to IMMEDIATE_NOT_AVAILABLE.
            val endStateValue = immediateAvail?.value ?: UpdateAvailability.IMMEDIATE_NOT_AVAILABLE

            // an immediate update takes precedence over a flexible one
            val finalValue = when {
                endStateValue === UpdateAvailability.IMMEDIATE -> {
                    UpdateAvailability.IMMEDIATE
                }

                // Example: flexible Success(FLEXIBLE) with immediate Error gives endStateValue
                // IMMEDIATE_NOT_AVAILABLE, so this branch sets FLEXIBLE.
                flexibleAvail === UpdateAvailability.FLEXIBLE -> {
                    UpdateAvailability.FLEXIBLE
                }

                else -> UpdateAvailability.NOT_AVAILABLE
            }
            target.value = finalValue
        }
    }
}
