/*
 * Contract exposing an observable flag that is true while loading.
 */
package com.ixvaza.cps.utils.viewModel

interface ILoadingBehavior {
    val loading : ViewModelObservable<Boolean>
}
