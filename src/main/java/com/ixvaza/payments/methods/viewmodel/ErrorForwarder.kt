package com.ixvaza.payments.methods.viewmodel

import o.OperationResult
import common.ToggleLiveData
import common.toggleOn

/**
 * Shows an error through the view model's toggle; throws if the result is null or the live data is
 * not a ToggleLiveData.
 */
internal class ErrorForwarder(private val viewModel: PaymentMethodsViewModel) : (OperationResult?) -> Unit {
    override fun invoke(result: OperationResult?) {
        (viewModel.errorBehavior.liveData as ToggleLiveData).toggleOn(result!!, null, 6)
    }
}
