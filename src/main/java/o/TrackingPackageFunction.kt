/*
 * Lets a caller load one tracking package for a CurrencyConfig into a given LiveData by invoking
 * this object as a two-argument function, passing the config's schedule and the fixed responseCode
 * to the repository.
 */
package o

import androidx.lifecycle.MutableLiveData

class TrackingPackageFunction(
    private val viewModel: TrackingViewModel,
    private val responseCode: ResponseCode
) : Function2<CurrencyConfig, MutableLiveData<ContinueRequest<FormSection>>, Unit> {

    override fun invoke(
        config: CurrencyConfig,
        liveData: MutableLiveData<ContinueRequest<FormSection>>
    ) {
        fetchPackages(config, liveData)
    }

    private fun fetchPackages(
        config: CurrencyConfig,
        liveData: MutableLiveData<ContinueRequest<FormSection>>
    ) {
        // Called before the repository request starts, so it comes before anything
        // TrackingPackageCallback later posts into the same LiveData.
        liveData.setIfChanged()

        viewModel.repository.getTrackingPackage(
            config.schedule,
            responseCode,
            TrackingPackageCallback(liveData, viewModel)
        )
    }
}
