package shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.PlanSelectionState
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import com.model.ixvaza.settings.payment_terms.model.Plan
import com.utils.ixvaza.viewModel.LiveEvent
import com.utils.ixvaza.viewModel.MutableLiveEvent
import support.BaseViewModel

/**
 * The plans of one payment method; selecting a plan saves it through the repository and, once saved,
 * makes it the method's selected plan.
 */
class PlanDetailViewModel(
    private val savedPaymentMethodPlan: PaymentMethodPlan,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val authService: AuthService
) : BaseViewModel() {

    private val mutableState = MutableLiveData(PlanSelectionState(savedPaymentMethodPlan, null))
    val state: LiveData<PlanSelectionState> = mutableState
    private val mutableChangedPositions = MutableLiveEvent<List<Int>>()
    val changedPositions: LiveEvent<List<Int>> = mutableChangedPositions
    private val mutableErrorEvent = MutableLiveEvent<String>()
    val errorEvent: LiveEvent<String> = mutableErrorEvent
    private val mutablePlanSelectedEvent = MutableLiveEvent<Unit>()
    val planSelectedEvent: LiveEvent<Unit> = mutablePlanSelectedEvent
    val cancelEvent = MutableLiveEvent<Unit>()

    fun selectPaymentPlan(plan: Plan) {
        val previous = savedPaymentMethodPlan.selectedPlan
        mutableState.postValue(PlanSelectionState(savedPaymentMethodPlan, plan))
        mutableChangedPositions.postValue(positionsOf(previous, plan))
        paymentMethodRepository.selectPaymentPlan(plan.id, object : DataCallback<Int> {
            override fun onDataRetrieved(data: Int) {
                savedPaymentMethodPlan.selectedPlan = plan
                mutableState.postValue(PlanSelectionState(savedPaymentMethodPlan, null))
                mutablePlanSelectedEvent.postValue(Unit)
            }

            override fun onError(legacy: RepositoryErrorLegacy) {
                mutableState.postValue(PlanSelectionState(savedPaymentMethodPlan, null))
                mutableChangedPositions.postValue(positionsOf(previous, plan))
                mutableErrorEvent.postValue(legacy.details)
            }

            override fun onSessionExpired(message: String) {
                authService.expireSession()
            }
        })
    }

    fun cancel() {
        cancelEvent.postValue(Unit)
    }

    private fun positionsOf(vararg plans: Plan): List<Int> =
        plans.map { plan -> savedPaymentMethodPlan.plans.indexOfFirst { it.id == plan.id } }.filter { it >= 0 }.distinct()
}
