/*
 * Contract for requesting back navigation and observing when it happens.
 */
package com.ixvaza.cps.utils.viewModel

import com.ixvaza.cps.utils.viewModel.navigation.NavigationDirection

interface IBackBehavior {
    fun backRequested()
    val navigateBack: ViewModelObservable<NavigationDirection>
}
