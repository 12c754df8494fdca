package o

import payment.PaymentStatus

/**
 * Built only through create(), which supplies a fresh loading aggregator, navigation controller
 * and status holder for each instance.
 */
class PaymentViewModel private constructor(
    private val companyPaymentViewModel: CompanyPaymentViewModel,
    private val loadingAggregator: LoadingAggregator,
    private val navigationController: NavigationController,
    val paymentStatus: ObservableStateHolder<PaymentStatus>
) : BaseViewModel(), ScreenState by loadingAggregator, NavigationController by navigationController,
    Resolver<PaymentStatus> {
    private val observerRegistry = ObserverRegistry()
    private val placeholderSource =
        TripleSourceLiveData<Placeholder>().apply { mediator.addTrigger { value = Placeholder() } }

    val placeholder = ReadOnlyLiveData(placeholderSource)

    // Emits once loading has finished; the first emission starts observing the status.
    val closeSignal = TripleSourceLiveData<Unit>().apply {
        // Only an explicit false counts as finished; null or true never emits.
        mediator.addSource(this@PaymentViewModel.loading) { isLoading -> if (isLoading == false) this.value = Unit }
        // The registry is cleared in onCleared, so these observers live no longer than the view
        // model.
        observerRegistry.observe(this) {
            wireStatus()
        }
    }

    override fun onCleared() {
        super.onCleared()
        observerRegistry.clear()
    }

    /**
     * Each call loads a new status source and adds another mediator source, so repeated emissions
     * of closeSignal wire the status again.
     */
    private fun wireStatus() {
        val statusLiveData = companyPaymentViewModel.loadStatus()
        // distinct() keeps repeated equal values from re-firing the placeholder trigger.
        observerRegistry.observe(statusLiveData.distinct()) {
            placeholderSource.trigger.fire()
        }
        // Ties the shared loading state to this status load, which in turn drives closeSignal.
        loadingAggregator.track(statusLiveData.asLoading())
        with(paymentStatus.mediator) {
            addSource(statusLiveData.switchMapped()) {
                when (it) {
                    is ValidationResult.Valid -> setStatus(PaymentStatus.Valid(it.value))
                    is ValidationResult.Invalid -> {
                        // Only an OperationResult error carries a message; any other failure
                        // becomes an Error with no message.
                        when (val invalid = it.error) {
                            is OperationResult.Error -> setStatus(
                                PaymentStatus.Error(
                                    invalid.message
                                )
                            )
                            else -> setStatus(PaymentStatus.Error())
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun create(companyPaymentViewModel: CompanyPaymentViewModel): PaymentViewModel {
            return PaymentViewModel(
                companyPaymentViewModel,
                LoadingAggregator(),
                DefaultNavigationController(),
                ObservableStateHolder()
            )
        }
    }
}
