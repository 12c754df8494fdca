/*
 * Holds the current error, starting with no error; resolving any error posts no-error, while an
 * unresolved error leaves the state unchanged.
 */
package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.MediatorLiveData

internal class CommonErrorBehavior<ErrorType> : IErrorBehavior<ErrorType> {

    val mError = MediatorLiveData<ViewModelError<ErrorType>>().apply {
        setNoError()
    }

    override val error = ViewModelObservable(mError)

    override fun onErrorResolved(viewModelError: ViewModelError<ErrorType>) {
        mError.postNoError()
    }

    override fun onErrorNotResolved(viewModelError: ViewModelError<ErrorType>) {
        //Do nothing
    }
}
