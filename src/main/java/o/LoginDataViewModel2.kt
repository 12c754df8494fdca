/*
 * Builds the company-selection screen for paying or recharging from the parent
 * CompanyPaymentViewModel's companiesResult, the login data service and a fixed mode. The mode and
 * the account data from companiesResult form a ProductSelection, and that selection picks which
 * company list the parent supplies to companyResult and companies. Loading from login data and
 * both results is gathered in loadingAggregator. Once loading ends, the chosen company and login
 * data are joined into companyWithLogin. Receipts from both results become labeled states on
 * stateHolder, and handleState resolves those states into closing the flow or navigating back.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData
import androidx.lifecycle.switchMap
import com.ixvaza.cps.utils.viewModel.ViewModelEvent
import com.ixvaza.cps.utils.viewModel.addSources as combine
import com.ixvaza.cps.utils.viewModel.withEvent as bindBoth
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import o.AccountBalance as ServiceInfo
import o.CompanyAccount as ProductSelection
import o.DefaultNavigationController as NavigationControllerImpl
import o.LoadFundNavigationDirection as AccountInfo
import o.NavigationResult as WindowHeight
import o.clearError as consume
import o.failures as receiptValues
import o.loadingStates as asLoadingFlow
import o.postLabeled as postState
import o.successes as successValues

/**
 * Navigation calls go to navigationController, and Resolver calls go to stateHolder, so the view
 * model's handlers and its callers share one state holder.
 */
class LoginDataViewModel2 private constructor(
    private val viewModel: CompanyPaymentViewModel,
    private val loginDataService: LoginDataService,
    private val mode: PaymentValues,
    private val loadingAggregator: LoadingAggregator,
    private val navigationController: NavigationController,
    val stateHolder: ObservableStateHolder<WindowHeight>,
) : ViewModel(),
    LoginScreen,
    NavigationController by navigationController,
    Resolver<WindowHeight> by stateHolder {

    companion object {
        /**
         * Each instance gets its own new LoadingAggregator, DefaultNavigationController and
         * ObservableStateHolder; only the parent view model, the mode and the service are passed
         * in from outside.
         */
        fun create(
            viewModel: CompanyPaymentViewModel,
            mode: PaymentValues,
            loginDataService: LoginDataService
        ) = LoginDataViewModel2(
            viewModel = viewModel,
            loginDataService = loginDataService,
            mode = mode,
            loadingAggregator = LoadingAggregator(),
            navigationController = NavigationControllerImpl(),
            stateHolder = ObservableStateHolder()
        )
    }

    /**
     * Empty until the init block posts mode, so anything combined with it waits for that posted
     * value.
     */
    private val modeLiveData = MutableLiveData<PaymentValues>()

    private val moneyEntries: LiveData<MoneyEntry> =
        viewModel.companiesResult.successValues()

    /**
     * Keeps only the code and money of each entry, e.g. an entry with code C and money M becomes
     * ServiceInfo(C, M).
     */
    private val serviceInfo: LiveData<ServiceInfo> = moneyEntries.map {
        ServiceInfo(it.code, it.money)
    }

    /**
     * The mode is force-unwrapped, so a selection is built only from a mode that has already been
     * posted.
     */
    private val productSelection = MediatorLiveData<ProductSelection>().apply {
        combine(serviceInfo, modeLiveData) { info: ServiceInfo, selectedMode: PaymentValues? ->
            value = ProductSelection(
                selectedMode!!,
                info
            )
        }
    }
    /**
     * The MoneyEntry value is ignored; moneyEntries only takes part as a source, and the published
     * value is always the latest login data.
     */
    private val loginDataLiveData = MediatorLiveData<MaterialLoginData>().apply {
        combine(moneyEntries, loginDataService.loginData.unwrap()) { _: MoneyEntry, loginData: MaterialLoginData ->
            value = loginData
        }
    }

    private val companyResult: LiveData<OperationResult2<ShareableReceipt, List<Company>>> =
        productSelection.switchMap {
            // Only RECHARGES selects rechargeCompanies; any other mode selects paymentCompanies,
            // and switchMap drops the previous list source when the selection changes.
            if (it.companyType == PaymentValues.RECHARGES) viewModel.rechargeCompanies else viewModel.paymentCompanies
        }

    /**
     * The List<Company> side of companyResult, without its receipt outcomes.
     */
    val companies: LiveData<List<Company>> = companyResult.successValues()

    /**
     * True or false according to the three sources added to the aggregator in the second init
     * block.
     */
    override val loading: ObservableValue<Boolean>
        get() = loadingAggregator.loading

    val selectedCompany = MutableLiveData<Company?>()

    private val accountInfo = MediatorLiveData<AccountInfo>()

    val companyWithLogin: TripleSourceLiveData2<CompanyWithLogin> =
        TripleSourceLiveData2()

    init {
        companyWithLogin.addSources(
            loading,
            selectedCompany,
            loginDataLiveData
        ) { loading: Boolean, selectedCompany: Company?, loginData: MaterialLoginData? ->
            if (!loading) {
                // Built only while not loading; both the company and the login data must be
                // non-null by then, or the assertions throw.
                companyWithLogin.value = CompanyWithLogin(
                    company = selectedCompany!!,
                    loginData = loginData!!
                )
            }
        }
    }

    /**
     * Emitted once for every companiesResult success value, before accountInfo is updated.
     */
    val refreshTrigger: ViewModelEvent = ViewModelEvent()

    val modeState: ObservableValue<PaymentValues> = ObservableValue(modeLiveData)

    val serviceInfoState: ObservableValue<ServiceInfo> = ObservableValue(serviceInfo)

    val companiesState: ObservableValue<List<Company>> = ObservableValue(companies)

    val accountInfoState: ObservableValue<AccountInfo> = ObservableValue(accountInfo)

    val companyWithLoginState: ObservableValue<CompanyWithLogin> =
        ObservableValue(companyWithLogin)

    // The states and events under the names the companies screen (CompaniesFragment) and its binding read them.
    val dataType get() = modeState
    @JvmField val companyType = modeState
    @JvmField val accountBalance = serviceInfoState
    @JvmField val loadFundsEvent = refreshTrigger
    val navigateToRechargeFlow get() = companyWithLoginState
    /**
     * The raw companyWithLogin source, while navigateToRechargeFlow exposes the same data through
     * its ObservableValue wrapper.
     */
    val toSelectCompanyEvent get() = companyWithLogin
    val navigateToLoadFunds get() = accountInfoState
    val navigationHandler get() = stateHolder
    fun handle(state: Labeled<WindowHeight>) = handleState(state)

    init {
        // Triggered once on construction, before any source below is wired.
        viewModel.closeEvent.trigger()

        loadingAggregator.add(loginDataService.loginData.map { it.isLoading })

        loadingAggregator.add(viewModel.companiesResult.asLoadingFlow())
        loadingAggregator.add(companyResult.asLoadingFlow())
        // Receipt outcomes of both the parent's result and the company list feed handleReceipts;
        // each must be non-null.
        stateHolder.stateLiveData.addSource(
            viewModel.companiesResult.receiptValues()
        ) { handleReceipts(it!!) }
        stateHolder.stateLiveData.addSource(
            companyResult.receiptValues()
        ) { handleReceipts(it!!) }

        // postValue delivers the mode later on the main thread, which is what finally lets
        // productSelection and companyResult start.
        modeLiveData.postValue(mode)
        // every emission is accepted, the handler decides what to do with it
        accountInfo.bindBoth(refreshTrigger).observe(
            viewModel.companiesResult.successValues(),
            { true }
        ) { manaModeServiceInfo ->
            refreshTrigger.emitEvent()

            // A null entry leaves account info unchanged and posts the unexpected error instead.
            if (manaModeServiceInfo != null) {
                // AccountInfo carries only the entry's code; the money stays in serviceInfo.
                accountInfo.value = AccountInfo(
                    manaModeServiceInfo.code,
                )
            } else {
                // Posted directly as a Labeled state, so handleState later resolves it into a back
                // navigation.
                stateHolder.stateLiveData.postValue(Labeled(WindowHeight.UnexpectedError))
            }
        }

    }

    /**
     * Clears the holder's current state first and then acts on the given one. For example, a
     * TermsAndConditionsRequired receipt posts OnTermsAndConditionsResult(accepted = false). If
     * that state comes back unchanged, it navigates back. If it comes back with accepted = true,
     * it triggers the parent's closeEvent.
     */
    fun handleState(state: Labeled<WindowHeight>) {
        stateHolder.stateLiveData.consume()

        // Both error states only navigate back; a null value does nothing.
        when (val windowHeight = state.value) {
            is WindowHeight.OnTermsAndConditionsResult -> {
                // Accepted terms close the flow; otherwise it only navigates back.
                if (windowHeight.accepted) {
                    viewModel.closeEvent.trigger()
                } else {
                    navigationController.backRequested()
                }
            }

            is WindowHeight.OnActivationResult -> {
                if (windowHeight.activated) {
                    viewModel.closeEvent.trigger()
                } else {
                    navigationController.backRequested()
                }
            }

            is WindowHeight.UnexpectedError -> {
                navigationController.backRequested()
            }

            is WindowHeight.NavigationFailure -> {
                navigationController.backRequested()
            }

            null -> {}
        }
    }

    /**
     * Turns each receipt into a state that waits for a result: terms and activation start as not
     * accepted, and errors become NavigationFailure.
     */
    private fun handleReceipts(operationResult: ShareableReceipt) {
        when (operationResult) {
            is ShareableReceipt.TermsAndConditionsRequired -> stateHolder.stateLiveData.postState(
                WindowHeight.OnTermsAndConditionsResult(
                    termsType = operationResult.termsID,
                    accepted = false
                )
            )


            is ShareableReceipt.RechargesAndServicesPayActivationRequired -> stateHolder.stateLiveData.postState(
                WindowHeight.OnActivationResult(
                    activated = false
                )
            )


            is ShareableReceipt.Other -> {
                // An expired session posts no state here. A Failure passes its message on, and any
                // other error posts NavigationFailure with no message.
                when (val result = operationResult.error) {
                    is AppError.SessionExpired -> {}
                    is AppError.Failure -> {
                        stateHolder.stateLiveData.postState(
                            WindowHeight.NavigationFailure(
                                error = result.message
                            )
                        )
                    }

                    else -> {
                        stateHolder.stateLiveData.postState(WindowHeight.NavigationFailure(null))
                    }
                }
            }

        }
    }
}
