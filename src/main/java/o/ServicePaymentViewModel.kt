/*
 * Loads the bills of one company service and splits them by whether each can be paid. Construction
 * resets the parent's session store and looks up the service. It then either publishes a not-found
 * error or asks the repository for the bills, with a callback that clears the processing flag and
 * publishes any error code. Bills from the parent feed derived LiveData: an emptiness flag,
 * payable and non-payable lists, and a non-empty flag for each.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import common.emitValue as publish

class ServicePaymentViewModel(
    private val companyPaymentViewModel: CompanyPaymentViewModel,
    val company: Company,
    val serviceId: Int,
    title: String,
    private val loadingAggregator: LoadingAggregator,
    val navigationController: NavigationController,
    val resultHolder: ObservableStateHolder<AlertResult>
) : BaseViewModel(),
    NavigationController by navigationController,
    LoadingSource by loadingAggregator,
    Resolver<AlertResult> by resultHolder {

    var titleData = MutableLiveData<String>()
    /**
     * Shared with the parent view model, so every derived source below follows its list.
     */
    val bills: LiveData<List<BillToPay>> = companyPaymentViewModel.bills

    private val processing = MutableLiveData<Boolean>()
    /**
     * Observed only through the result holder's source added in init, so it updates while that
     * state is observed.
     */
    private val billsEmpty = MediatorLiveData<Boolean>().apply {
        addSource(bills) {
            value = it.isEmpty()
        }
    }

    /**
     * Example: bills [A payable, B not] give [A] here and [B] in the non-payable source, and both
     * flags become true.
     */
    private val flaggedBillsSource = MediatorLiveData<List<BillToPay>>().apply {
        addSource(bills) {
            value = it.filter { bill ->
                bill.canPay
            }
        }
    }
    private val hasFlaggedBillsSource = MediatorLiveData<Boolean>().apply {
        addSource(flaggedBillsSource) {
            value = it.isNotEmpty()
        }
    }
    private val unflaggedBillsSource = MediatorLiveData<List<BillToPay>>().apply {
        addSource(bills) {
            value = it.filter { bill ->
                !bill.canPay
            }
        }
    }
    private val hasUnflaggedBillsSource = MediatorLiveData<Boolean>().apply {
        addSource(unflaggedBillsSource) {
            value = it.isNotEmpty()
        }
    }

    val selectedBill = MutableLiveData<BillToPay>()
    /**
     * Each new selectedBill is wrapped in a ConfirmServiceBillPaymentNavDir, so re-selecting the
     * same bill still emits a fresh value.
     */
    private val selectedBillItem = TripleSourceLiveData<ConfirmServiceBillPaymentNavDir>().apply {
        addSource(selectedBill) {
            value = ConfirmServiceBillPaymentNavDir(it)
        }
    }

    val billEvent = MutableLiveEvent<BillToPay>()
    val flaggedBills = ObservableValue(flaggedBillsSource)
    val hasUnflaggedBills = ObservableValue(hasUnflaggedBillsSource)
    val hasFlaggedBills = ObservableValue(hasFlaggedBillsSource)
    val unflaggedBills = ObservableValue(unflaggedBillsSource)
    val selectedItem = ObservableValue(selectedBillItem)

    init {
        titleData.postValue(title)

        // Registers the processing flag with the aggregator behind the delegated loading state.
        loadingAggregator += processing

        companyPaymentViewModel.sessionStore.reset()

        // Report an empty bill list as a result
        resultHolder.mutableState.addSource(billsEmpty) {
            // A false value publishes nothing, so a non-empty list leaves any earlier result in
            // place.
            if (it) resultHolder.mutableState.publish(AlertResult.Empty)
        }

        val service = company.findService(serviceId)
        if (service == null) {
            // Cleared before the error so no loading state stays active without a request.
            processing.value = false
            resultHolder.mutableState.publish(AlertResult.Error("ERROR_SERVICE_NOT_FOUND"))
        } else {
            // Set before the request, and both callback branches clear it again.
            processing.value = true

            val callback = object : LoginCallback {
                override fun onSuccess(data: MaterialLoginData?) {
                    processing.value = false
                }

                // LiveData.setValue throws off the main thread, so this callback must run there.
                override fun onError(error: ErrorResult) {
                    processing.value = false
                    resultHolder.mutableState.publish(AlertResult.Error(error.errorCode))
                }
            }

            companyPaymentViewModel.repository.getBillsToPayFor(
                company,
                service,
                title,
                CompaniesDataCallback(
                    companyPaymentViewModel,
                    callback
                )
            )
        }
    }

    companion object {
        /**
         * Builds the view model with a fresh aggregator, navigation controller and result holder.
         */
        fun create(
            companyPaymentViewModel: CompanyPaymentViewModel,
            company: Company,
            serviceId: Int,
            title: String
        ): ServicePaymentViewModel {
            return ServicePaymentViewModel(
                companyPaymentViewModel,
                company,
                serviceId,
                title,
                LoadingAggregator(),
                DefaultNavigationController(),
                ObservableStateHolder()
            )
        }
    }
}
