/*
 * Tracks one shared bank setup operation as a single state that the on-methods move between Idle,
 * Loading, Success and Error. The loading, success and error views are derived from that state,
 * while the dismiss direction and the third-party flag are held apart from it. Updates use
 * postValue, so observers see them later, on the main thread.
 */
package com.ixvaza.features.bankAccountSetupPublic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import o.ObservableValue

class BankAccountSetupSharedOperationViewModel(
    thirdPartyTransfer: Boolean,
) : ViewModel() {
    sealed class SharedOperationState {
        object Idle : SharedOperationState()
        object Loading : SharedOperationState()
        object Success : SharedOperationState()
        sealed class Error : SharedOperationState() {
            object None : Error()
            class Generic(val message: String?) : Error()
        }
    }

    private val state: MutableLiveData<SharedOperationState> =
        MutableLiveData(SharedOperationState.Idle)

    /**
     * True only in Loading, so any later state, such as Success, turns it false.
     */
    private val loading = state.map {
        it == SharedOperationState.Loading
    }

    private val succeeded = state.map {
        it == SharedOperationState.Success
    }

    // Mirrors the state as an error; any non-error state becomes Error.None
    private val errorState = MediatorLiveData<SharedOperationState.Error>().apply {
        addSource(state) {
            value = if (it is SharedOperationState.Error) it else SharedOperationState.Error.None
        }
    }

    /**
     * Empty until onDismissAfterSuccess is called; state changes never reset it.
     */
    private val dismissDirection = MutableLiveData<CompleteBankSetupDirection>()

    val isLoading = ObservableValue(loading)

    val error = ObservableValue(errorState)

    val success = ObservableValue(succeeded)

    val isDismissAfterSuccessDirection = ObservableValue(dismissDirection)

    /**
     * Fixed at construction; nothing here changes it.
     */
    val isThirdPartyTransfer = ObservableValue(MutableLiveData(thirdPartyTransfer))

    fun onOperationInProgress() {
        // If several posts are made before the main thread runs, observers get only the last one.
        state.postValue(SharedOperationState.Loading)
    }

    fun onOperationSuccess() {
        state.postValue(SharedOperationState.Success)
    }

    fun onOperationError(message: String?) {
        state.postValue(SharedOperationState.Error.Generic(message))
    }

    fun onDismissAfterSuccess(action: ContinueBankSetupAction) {
        dismissDirection.postValue(CompleteBankSetupDirection(action))
    }

    /**
     * Returning to Idle sets error back to Error.None.
     */
    fun onErrorSolved() {
        state.postValue(SharedOperationState.Idle)
    }

    fun onUserDismiss() {
        state.postValue(SharedOperationState.Idle)
    }
}
