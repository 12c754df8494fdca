/*
 * Contract for requesting continue and observing whether it is allowed.
 */
package com.ixvaza.cps.utils.viewModel

interface IContinueBehavior {
    fun continueRequested()
    val canContinue: ViewModelObservable<Boolean>
}
