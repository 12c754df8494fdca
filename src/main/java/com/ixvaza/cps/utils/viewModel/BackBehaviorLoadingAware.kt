/*
 * Back behavior that allows back navigation only while nothing is loading.
 */
package com.ixvaza.cps.utils.viewModel

internal class BackBehaviorLoadingAware(loadingBehavior: ILoadingBehavior) : BackBehaviorWithEnablers() {
    init {
        addEnabler(loadingBehavior.loading.map { !it })
    }
}
