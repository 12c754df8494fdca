package com.ixvaza.payments.methods.viewmodel

import androidx.lifecycle.MediatorLiveData
import common.OperationError as OperationResult
import o.LiveDataUtils.emit as toggleOn

/**
 * Shows an error through the view model's toggle; throws if the result is null or the live data is
 * not a MediatorLiveData.
 */
internal class ErrorForwarder(private val viewModel: PaymentMethodsViewModel) : (OperationResult?) -> Unit {
    override fun invoke(result: OperationResult?) {
        toggleOn(viewModel.errorBehavior.errorSource as MediatorLiveData<o.Labeled<OperationResult>>, result!!)
    }
}
