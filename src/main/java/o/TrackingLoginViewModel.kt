package o

class TrackingLoginViewModel private constructor(
    initialCode: ResponseCode,
    tracking: TrackingViewModel,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(), HasLoading {

    companion object {
        /**
         * The loading aggregator always watches the shared ConnectionHolder connections as well as
         * tracking data.
         */
        fun create(initialCode: ResponseCode, tracking: TrackingViewModel) =
            TrackingLoginViewModel(initialCode, tracking, LoadingAggregator(ConnectionHolder.connections))
    }

    private val trackingData = map(tracking.tracker.trackingSource, TrackingViewModel.TrackingDataMapper(tracking, initialCode))

    /**
     * Repeated equal tracking values are dropped before they reach observers of trackingCode.
     */
    private val trackingCode = distinct(trackingData)

    private val trackingLabel: MergingLiveData<Labeled<TrackingState>> = MergingLiveData<Labeled<TrackingState>>()

    val refreshTrigger: RefreshTrigger = RefreshTrigger()

    // Once loading finishes, fire the refresh trigger and emit a placeholder.
    private val loadingMerged = MergingLiveData<Placeholder>().apply {
        val merger = mergeWithTrigger(this, refreshTrigger)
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

    init {
        // Starts as None so observers have a state before any tracking result arrives.
        trackingLabel.setValue(Labeled(TrackingState.None))
        trackingLabel.addSource(filter(trackingData)) {
            when (it.status) {
                // NotFound and Other get their own labels. Every other status resets the label to
                // None.
                TrackingResult.Status.NotFound ->
                    trackingLabel.postValue(Labeled(TrackingState.TrackingCodeDoesNotExist))
                TrackingResult.Status.Other ->
                    trackingLabel.postValue(Labeled(TrackingState.Other, it.message))
                else ->
                    trackingLabel.postValue(Labeled(TrackingState.None))
            }
        }

        // Tracking data feeds loading, so the end of a tracking fetch can fire the refresh in
        // loadingMerged.
        loadingAggregator.addSource(transform(trackingData, toLoading))
    }

    override fun getLoading(): ObservableValue<Boolean> {
        return loadingAggregator.loading
    }
}
