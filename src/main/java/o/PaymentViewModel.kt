/*
 * Drives a payment activation screen. When the aggregated loading reports false, closeSignal emits
 * and the company payment activation is wired. Loading, navigation and status resolving are
 * delegated to the injected helpers. Successes fire the placeholder trigger, which is exposed as
 * placeholder and completed, and failures become PaymentStatus values. Observers in
 * observerRegistry are cleared in onCleared.
 */
package o

import common.ActivationStatus as PaymentStatus

/**
 * Private, so instances come from create with fresh helpers.
 */
class PaymentViewModel private constructor(
    private val companyPaymentViewModel: CompanyPaymentViewModel,
    private val loadingAggregator: LoadingAggregator,
    private val navigationController: NavigationController,
    val paymentStatus: ObservableStateHolder<PaymentStatus>
) : BaseViewModel(), LoadingSource by loadingAggregator, NavigationController by navigationController,
    Resolver<PaymentStatus> by paymentStatus {
    private val observerRegistry = ObserverRegistry()
    /**
     * The trigger added here sets a new Placeholder as the value, and wireStatus fires it on each
     * success.
     */
    private val placeholderSource =
        TripleSourceLiveData<Placeholder>().apply { mediator.addTrigger { value = Placeholder() } }

    val placeholder = ObservableValue(placeholderSource)

    // The activation state and the success event under the names the activation screen reads them by.
    val activationStatus get() = paymentStatus
    val completed get() = placeholder

    // Emits once loading has finished; the first emission starts observing the status.
    val closeSignal = TripleSourceLiveData<Unit>().apply {
        combiner.addSource(this@PaymentViewModel.loading) { isLoading -> if (isLoading == false) this.value = Unit }
        observerRegistry.observe(this) {
            wireStatus()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the observers that closeSignal and wireStatus registered.
        observerRegistry.clear()
    }

    private fun wireStatus() {
        val statusLiveData = companyPaymentViewModel.activateRechargesAndServicesPay()
        // Each success fires the placeholder trigger.
        observerRegistry.observe(statusLiveData.successes()) {
            placeholderSource.trigger.fire()
        }
        // The activation's loading feeds the aggregated loading that closeSignal watches, so
        // closeSignal emits again once it reports false.
        loadingAggregator.track(statusLiveData.mapLoading())
        with(paymentStatus.mutableState) {
            // Failures are written into the shared status holder, which the Resolver delegation
            // and activationStatus read.
            addSource(statusLiveData.failures()) {
                when (it) {
                    is ValidationResult.LegalRepresentativeRequired -> setLabeled(PaymentStatus.AcknowledgmentRequired(it.details))
                    is ValidationResult.Other -> {
                        // Only an OperationResult error carries a message; any other failure
                        // becomes a Failure with no message.
                        when (val invalid = it.error) {
                            is OperationResult.Error -> setLabeled(
                                PaymentStatus.Failure(
                                    invalid.message
                                )
                            )
                            else -> setLabeled(PaymentStatus.Failure())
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
