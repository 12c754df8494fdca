package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.tracking.TrackingRepository

class TrackingViewModel(
    val padType: DepositAccountViewModel,
    internal val authService: AuthService,
    internal val repository: TrackingRepository
) {

    /**
     * Reloads packages whenever the currency config result changes, using that config's schedule.
     */
    internal val trackingPackages: MutableLiveData<ContinueRequest<List<ConsumerNode>>> =
        padType.currencyConfig.mapResult { loadTrackingPackages(it.schedule) }

    private fun loadTrackingPackages(schedule: TrackingSchedule) {
        // Clears stale packages before fetching so observers never show results from a previous
        // schedule.
        trackingPackages.clear()
        repository.getTrackingPackages(schedule, TrackingDataCallback(this))
    }
}
