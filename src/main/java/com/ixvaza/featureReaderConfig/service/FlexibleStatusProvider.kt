package com.ixvaza.featureReaderConfig.service

import common.UpdateAvailability
import o.OperationResult
import o.OperationResult2

/** Turns a finished cache step into the reader's flexible update status; loading and errors pass on. */
internal class FlexibleStatusProvider(private val flexible: Boolean) :
    (OperationResult2<OperationResult, Unit?>) -> OperationResult2<OperationResult, UpdateAvailability> {
    override fun invoke(result: OperationResult2<OperationResult, Unit?>): OperationResult2<OperationResult, UpdateAvailability> =
        when (result) {
            is OperationResult2.Success ->
                OperationResult2.Success(if (flexible) UpdateAvailability.FLEXIBLE else UpdateAvailability.FLEXIBLE_NOT_AVAILABLE)
            is OperationResult2.Error -> OperationResult2.Error(result.error)
            is OperationResult2.Loading -> OperationResult2.Loading()
        }
}
