/*
 * Holds the tracking package list for the deposit account view model padType. trackingPackages
 * comes from padType.currencyConfig.ifPresent, whose lambda loads packages for the config's
 * schedule.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.tracking.TrackingRepository
import support.Subsidiary

class TrackingViewModel(
    val padType: DepositAccountViewModel,
    internal val authService: AuthService,
    internal val repository: TrackingRepository
) {

    internal val trackingPackages: MutableLiveData<ContinueRequest<List<ConsumerNode>>> =
        padType.currencyConfig.ifPresent { loadTrackingPackages(it.schedule) }

    private fun loadTrackingPackages(schedule: Subsidiary) {
        trackingPackages.setIfChanged()
        // Passing this gives the callback the view model whose trackingPackages and authService it
        // writes to.
        repository.getTrackingPackages(schedule, TrackingDataCallback(this))
    }
}
