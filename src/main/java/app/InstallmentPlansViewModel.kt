/*
 * Loads installment plans when constructed and exposes them to a screen through LiveData. Plans
 * from the shared FinancingCostManager feed installmentPlans, which in turn drives anyPlanAssumed,
 * costsAssumed and the end of loading. init resets any earlier plans and attaches every source
 * before it starts the fetch. The outcome comes back through PreferencesUpdatedListener, which
 * posts to loading and then to either resultEvent or errorMessage.
 */
package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import o.ErrorResult
import o.FinancingCostManager as FinancingCostViewModel
import o.FinancingCostResult as ResultEvent
import o.InstallmentPlan
import o.LiveDataUtils
import o.LoginCallback
import o.PlansCallback
import o.ResultLiveData

class InstallmentPlansViewModel(val financingCostViewModel: FinancingCostViewModel) : ViewModel() {
    val loading = MediatorLiveData<Boolean>()
    val errorMessage = MutableLiveEvent<String>()
    val installmentPlans = MediatorLiveData<List<InstallmentPlan>>()
    /**
     * An empty list maps to false, and a single assumed plan is enough for true.
     */
    private val anyPlanAssumed: LiveData<Boolean> = installmentPlans.map { plans ->
        plans.any { it.assumed }
    }
    val resultEvent = MutableLiveEvent<ResultEvent>()
    val assumedOverride = MutableLiveData<Boolean>()
    val costsAssumed = MediatorLiveData<Boolean>()
    val actionEvent = MutableLiveEvent<Unit>()

    init {
        // Only an existing non-null value is handed to LiveDataUtils.reset, and this happens
        // before any source is attached.
        if (financingCostViewModel.plans.value != null) {
            LiveDataUtils.reset(financingCostViewModel.plans)
        }

        loading.postValue(false)

        installmentPlans.addSource(ResultLiveData.from(financingCostViewModel.plans)) { plans ->
            plans?.let {
                // Null plan lists are skipped, and each non-null list is copied into a new
                // ArrayList before posting.
                installmentPlans.postValue(ArrayList(it))
            }
        }

        // A value set explicitly takes precedence over the one derived from the plans
        costsAssumed.addSource(anyPlanAssumed) { hasAssumed ->
            if (assumedOverride.value == null) {
                costsAssumed.postValue(hasAssumed)
            }
        }

        // Every override value, null included, is forwarded as it is.
        costsAssumed.addSource(assumedOverride) { hasAssumed ->
            costsAssumed.postValue(hasAssumed)
        }

        // Loading ends as soon as a non-null plan list arrives, separately from the listener
        // ending it.
        loading.addSource(installmentPlans) {
            if (it != null) {
                loading.postValue(false)
            }
        }

        // postValue keeps only the latest pending value. If this call follows the earlier false
        // before the main thread dispatches, observers see only true.
        loading.postValue(true)

        financingCostViewModel.financingCostRepository.getFinancingCosts(PlansCallback(financingCostViewModel, PreferencesUpdatedListener(this)))
    }

    /**
     * Told how the plans' load, or saving their preferences (the settings screen's update button), ended: loading
     * ends, and a success closes the screen as done, a failure shows its message.
     */
    class PreferencesUpdatedListener(private val viewModel: InstallmentPlansViewModel) : LoginCallback {
        override fun onSuccess(loginData: MaterialLoginData?) {
            viewModel.loading.postValue(false)
            viewModel.resultEvent.postValue(ResultEvent(true))
        }

        override fun onError(errorResult: ErrorResult) {
            viewModel.loading.postValue(false)
            // A null message is replaced by an empty string, so the error event is still posted.
            viewModel.errorMessage.postValue(errorResult.message ?: "")
        }
    }
}
