/*
 * Contract exposing an observable error plus callbacks for resolved or unresolved outcomes.
 */
package com.ixvaza.cps.utils.viewModel

interface IErrorBehavior<T> {
    fun onErrorResolved(viewModelError : ViewModelError<T>)
    fun onErrorNotResolved(viewModelError : ViewModelError<T>)
    val error : ViewModelObservable<ViewModelError<T>>
}
