package o

import androidx.lifecycle.MediatorLiveData

class TrackingDetailsViewModel private constructor(
    initialCode: ResponseCode,
    tracking: TrackingViewModel,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(), HasLoading {

    companion object {
        /**
         * The loading aggregator starts with no sources and watches the tracking data.
         */
        fun create(initialCode: ResponseCode, tracking: TrackingViewModel) =
            TrackingDetailsViewModel(initialCode, tracking, LoadingAggregator(emptySet()))
    }

    private val trackingData = tracking.padType.currencyConfig.ifPresentWithOutput(TrackingPackageFunction(tracking, initialCode))

    /**
     * Repeated equal tracking values are dropped before they reach observers of trackingCode.
     */
    private val trackingCode = LiveDataUtils.distinct(LiveDataUtils.presentValues(trackingData))

    private val trackingLabel: MediatorLiveData<Labeled<TrackingState>> = MediatorLiveData<Labeled<TrackingState>>()

    val refreshTrigger: RefreshTrigger = RefreshTrigger()

    // Each time the refresh trigger fires (back), emit a placeholder (close) unless loading.
    private val loadingMerged = MediatorLiveData<Placeholder>().apply {
        val merger = merge(refreshTrigger)
        merger.addSource(getLoading()) {
            // Only an explicit false triggers a refresh. True or null emissions do nothing.
            if (it == false) {
                refreshTrigger.refresh()
                setValue(Placeholder())
            }
        }
    }

    val trackingCodeState = ObservableValue(trackingCode)

    val labeledState = ObservableValue(trackingLabel)

    val placeholderState = ObservableValue(loadingMerged)

    /** The error view's button: the error is understood, so the screen closes as on back. */
    @JvmField val errorHandler = ErrorHandler()

    inner class ErrorHandler {
        fun onUnderstood() = refreshTrigger.refresh()
    }

    init {
        // Starts as None so observers have a state before any tracking result arrives.
        trackingLabel.setValue(Labeled(TrackingState.None))
        trackingLabel.addSource(LiveDataUtils.errorsOf(trackingData)) {
            when (it.type) {
                // Conflicted (the code was not found) and Other get their own labels. Every other
                // status resets the label to None.
                ErrorInfo2.Type.Conflicted ->
                    trackingLabel.postValue(Labeled(TrackingState.TrackingCodeDoesNotExist))
                ErrorInfo2.Type.Other ->
                    trackingLabel.postValue(Labeled(TrackingState.Other, it.message))
                else ->
                    trackingLabel.postValue(Labeled(TrackingState.None))
            }
        }

        // Tracking data feeds loading, so loadingMerged closes only once a tracking fetch ends.
        loadingAggregator.addSource(LiveDataUtils.map(trackingData, IsLoadingPredicate))
    }

    override fun getLoading(): ObservableValue<Boolean> {
        return loadingAggregator.loading
    }
}
