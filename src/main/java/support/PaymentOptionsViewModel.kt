package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.ixvaza.model.MaterialLoginData
import o.KindOption
import o.ReaderState
import o.Store

/**
 * The payment-option choice (PaymentTypeOptionSelectionFragment): the card kinds it was opened with, among which the
 * screen shows debit and credit; the chosen kind starts the sale's card payment as the logged-in user, with that kind
 * as its payment option (or the option the sale came with when none is chosen). It loads while the login data does;
 * back leaves the screen. [paymentMethod] is the method the choice was opened for, when its opener gives one.
 */
class PaymentOptionsViewModel(
    private val facturatorState: PaymentFlowInput.FacturatorState,
    options: List<ReaderState>,
    private val loginDataService: LoginDataService,
    val paymentMethod: PaymentMethod? = null,
) : ViewModel() {

    /** A payment to start: the sale, the logged-in user and the chosen kind. */
    class PaymentIntentRequest(
        val facturatorState: PaymentFlowInput.FacturatorState,
        val loginData: MaterialLoginData,
        val paymentOption: Store?
    )

    val loading: LiveData<Boolean> = loginDataService.loginData.map { it.isLoading }

    val paymentOptions: LiveData<List<ReaderState>?> = MutableLiveData(options)

    val selectedOption = MutableLiveData<SelectedCardOption>()

    /** Whether the screen shows its hint title (the layout's tvTitle); the code never asks for it. */
    @JvmField
    val getCertificateNotAfter: LiveData<Boolean> = MutableLiveData(false)

    private val backRequests = MutableLiveData<Unit>()
    val navigateBack: LiveData<Unit> = backRequests

    private val paymentRequests = MutableLiveData<PaymentIntentRequest>()
    val paymentIntentRequest: LiveData<PaymentIntentRequest> = paymentRequests

    fun backRequested() {
        backRequests.value = Unit
    }

    fun onPaymentSelected() {
        val loginData = loginDataService.loginData.value?.value ?: return
        paymentRequests.value = PaymentIntentRequest(facturatorState, loginData, selectedOption.value?.let { KindOption(it.kind) })
    }

    /** A tap-on-phone method takes the chosen kind through the same payment flow, which picks the reader. */
    fun onTapOnPhoneSelected() = onPaymentSelected()
}
