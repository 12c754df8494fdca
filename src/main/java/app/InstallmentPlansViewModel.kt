package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.MutableLiveEvent

class InstallmentPlansViewModel(val financingCostViewModel: FinancingCostViewModel) : ViewModel() {
    val loading = MediatorLiveData<Boolean>()
    val errorMessage = MutableLiveEvent<String>()
    val installmentPlans = MediatorLiveData<List<InstallmentPlan>>()
    /**
     * Derived from the copied plan list, so it is true as soon as any single plan is marked
     * assumed, and false for an empty list.
     */
    private val anyPlanAssumed: LiveData<Boolean> = installmentPlans.map { plans ->
        plans.any { it.assumed }
    }
    val resultEvent = MutableLiveEvent<ResultEvent>()
    val assumedOverride = MutableLiveData<Boolean>()
    val costsAssumed = MediatorLiveData<Boolean>()
    val actionEvent = MutableLiveEvent<Unit>()

    init {
        // Clears plans left over from an earlier screen so stale values are not posted before the
        // new fetch.
        if (financingCostViewModel.installmentPlans.value != null) {
            LiveDataUtils.reset(financingCostViewModel.installmentPlans)
        }

        loading.postValue(false)

        installmentPlans.addSource(LiveDataUtils.toLiveData(financingCostViewModel.installmentPlans)) { plans ->
            plans?.let {
                // Copies into a new list so observers never share the list held by the source.
                installmentPlans.postValue(ArrayList(it))
            }
        }

        // A value set explicitly takes precedence over the one derived from the plans
        costsAssumed.addSource(anyPlanAssumed) { hasAssumed ->
            if (assumedOverride.value == null) {
                costsAssumed.postValue(hasAssumed)
            }
        }

        // Any value set here, including false, wins over the derived value from that point on.
        costsAssumed.addSource(assumedOverride) { hasAssumed ->
            costsAssumed.postValue(hasAssumed)
        }

        loading.addSource(installmentPlans) {
            if (it != null) {
                loading.postValue(false)
            }
        }

        // Set after the sources are attached, so a plan emission that arrives first and posts
        // false is overridden to true until the fetch callback answers.
        loading.postValue(true)

        financingCostViewModel.repository.getFinancingCosts(FinancingCostViewModel.DataCallbackAdapter(financingCostViewModel, object : LoginCallback {
            override fun onSuccess(loginData: MaterialLoginData?) {
                loading.postValue(false)
                resultEvent.postValue(ResultEvent(true))
            }

            override fun onError(errorResult: ErrorResult) {
                loading.postValue(false)
                // A null error message is posted as an empty string, so observers always receive a
                // non-null value.
                errorMessage.postValue(errorResult.message ?: "")
            }
        }))
    }
}
