/*
 * Turns user actions on the bank account info screen into observable one-shot events, reusing
 * state from the shared bank setup model. A back press is held in a ViewModelEvent and becomes a
 * navigateBack emission only when the delegated loading flag is false. Instances are built through
 * create, which wires that loading flag to the model.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import com.ixvaza.features.bankAccountSetupPublic.viewmodel.BankAccountSetupSharedOperationViewModel
import com.ixvaza.features.bankAccountSetupPublic.viewmodel.CompleteBankSetupDirection
import support.BaseViewModel
import o.LoadingAggregator
import o.LoadingProvider
import o.ObservableValue
import o.Placeholder
import androidx.lifecycle.MediatorLiveData
import support.SourceUpdateCallback
import o.TripleSourceLiveData
import com.ixvaza.cps.utils.viewModel.ViewModelEvent
import com.ixvaza.cps.utils.viewModel.TriggeredLiveData as bindEvents

class BankAccountInfoViewModel private constructor(
    model: BankAccountSetupSharedOperationViewModel,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(),
    LoadingProvider by loadingAggregator {
    /**
     * Pending back request, set by backRequestedByUser and consumed by the init binding.
     */
    private val viewModelEvent = ViewModelEvent()
    private val placeholderSource = MediatorLiveData<Placeholder>()
    /**
     * Registering the update callback at construction links the triggered event to observers of
     * showCashOutInstructions.
     */
    private val source = TripleSourceLiveData<Placeholder>().also {
        it.handler.register(SourceUpdateCallback(it))
    }

    val navigateBack: ObservableValue<Placeholder> = ObservableValue(placeholderSource)
    val successEvent: ObservableValue<CompleteBankSetupDirection> =
        ObservableValue(model.isDismissAfterSuccessDirection)
    val showCashOutInstructions: ObservableValue<Placeholder> = ObservableValue(source)
    val isThirdPartyTranfer: ObservableValue<Boolean> = model.isThirdPartyTransfer

    init {
        // Navigates back once a pending back request meets a finished load.
        bindEvents(placeholderSource, viewModelEvent).withSources(loading) {
            // The request is consumed first, and navigateBack gets a new Placeholder only when
            // loading is false.
            viewModelEvent.consume()
            if (!it) {
                placeholderSource.value = Placeholder()
            }
        }
    }


    fun backRequestedByUser() {
        viewModelEvent.call()
    }

    fun onShowCashOutInstructions() {
        source.event.trigger()
    }

    companion object {
        /**
         * The model's isLoading is the only loading source, so the delegated loading used in init
         * follows it.
         */
        fun create(model: BankAccountSetupSharedOperationViewModel): BankAccountInfoViewModel {
            val loadingAggregator = LoadingAggregator(
                setOf(model.isLoading)
            )
            return BankAccountInfoViewModel(model, loadingAggregator)
        }
    }
}
