package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData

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
    Resolver<WindowHeight> {

    companion object {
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

    private val modeLiveData = MutableLiveData<PaymentValues>()

    private val moneyEntries: LiveData<MoneyEntry> =
        viewModel.companiesResult.successValues()

    private val serviceInfo: LiveData<ServiceInfo> = moneyEntries.map {
        ServiceInfo(serviceId = it.serviceId, serviceName = it.serviceName)
    }

    private val productSelection = MediatorLiveData<ProductSelection>().apply {
        // The mode is known from construction but reaches modeLiveData through postValue, so a
        // selection is built only after that posted value lands; the !! relies on the mode having
        // arrived before a service info combines with it.
        combine(serviceInfo, modeLiveData) { info: ServiceInfo, selectedMode: PaymentValues? ->
            value = ProductSelection(
                selected = info,
                mode = selectedMode!!
            )
        }
    }
    private val loginDataLiveData = MediatorLiveData<MaterialLoginData>().apply {
        // Emits only when a money entry and login data are both present; the entry value is
        // ignored and only gates the emission, so login data waits for the first successful
        // companies result.
        combine(moneyEntries, loginDataService.loginData.unwrap()) { _: MoneyEntry, loginData: MaterialLoginData ->
            value = loginData
        }
    }

    private val companyResult: LiveData<OperationResult2<ShareableReceipt, List<Company>>> =
        productSelection.switchMap {
            if (it.mode == PaymentValues.RECHARGES) viewModel.rechargeCompanies else viewModel.paymentCompanies
        }

    private val companies: LiveData<List<Company>> = companyResult.successValues()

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
                companyWithLogin.value = CompanyWithLogin(
                    company = selectedCompany!!,
                    loginData = loginData!!
                )
            }
        }
    }

    val refreshTrigger: ViewModelEvent = ViewModelEvent()

    val modeState: ObservableValue<PaymentValues> = ObservableValue(modeLiveData)

    val serviceInfoState: ObservableValue<ServiceInfo> = ObservableValue(serviceInfo)

    val companiesState: ObservableValue<List<Company>> = ObservableValue(companies)

    val accountInfoState: ObservableValue<AccountInfo> = ObservableValue(accountInfo)

    val companyWithLoginState: ObservableValue<CompanyWithLogin> =
        ObservableValue(companyWithLogin)

    init {
        // Triggered before any source is wired, so the close event fires once per view model
        // creation ahead of the first state.
        viewModel.closeEvent.trigger()

        // Login data, the companies result and the mode-specific company list all feed one
        // aggregate loading flag.
        loadingAggregator.add(loginDataService.loginData.map { it is OperationResult2.InProgress })

        loadingAggregator.add(viewModel.companiesResult.asLoadingFlow())
        loadingAggregator.add(companyResult.asLoadingFlow())
        // Receipts from both the general companies result and the mode-specific list go to the
        // same state holder, so the last posted receipt decides the shown window.
        stateHolder.stateLiveData.addSource(
            viewModel.companiesResult.receiptValues()
        ) { handleReceipts(it!!) }
        stateHolder.stateLiveData.addSource(
            companyResult.receiptValues()
        ) { handleReceipts(it!!) }

        // Posted rather than set, so dependants see the mode on a later main-thread pass, not
        // during construction.
        modeLiveData.postValue(mode)
        // every emission is accepted, the handler decides what to do with it
        accountInfo.bindBoth(refreshTrigger).observe(
            viewModel.companiesResult.successValues(),
            { true }
        ) { manaModeServiceInfo ->
            refreshTrigger.emitEvent()

            // A null entry leaves account info unchanged and resets the window to Idle instead.
            if (manaModeServiceInfo != null) {
                accountInfo.value = AccountInfo(
                    masterServiceId = manaModeServiceInfo.serviceId,
                )
            } else {
                stateHolder.stateLiveData.postValue(Labeled(WindowHeight.Idle))
            }
        }

    }

    fun handleState(state: Labeled<WindowHeight>) {
        // The pending state is consumed first so the same state is not handled twice when
        // observers resubscribe.
        stateHolder.stateLiveData.consume()

        when (val windowHeight = state.value) {
            is WindowHeight.Dialog -> {
                // A dismissable dialog or popup closes the flow; a non-dismissable one only
                // navigates back.
                if (windowHeight.isDismissable) {
                    viewModel.closeEvent.trigger()
                } else {
                    navigationController.backRequested()
                }
            }

            is WindowHeight.Popup -> {
                if (windowHeight.isDismissable) {
                    viewModel.closeEvent.trigger()
                } else {
                    navigationController.backRequested()
                }
            }

            is WindowHeight.Idle -> {
                navigationController.backRequested()
            }

            is WindowHeight.Closed -> {
                navigationController.backRequested()
            }
        }
    }

    private fun handleReceipts(operationResult: ShareableReceipt) {
        when (operationResult) {
            is ShareableReceipt.Pending -> stateHolder.stateLiveData.postState(
                WindowHeight.Dialog(
                    title = operationResult.title,
                    message = operationResult.message
                )
            )


            is ShareableReceipt.Popup -> stateHolder.stateLiveData.postState(
                WindowHeight.Popup(
                    isDismissable = operationResult.dismissible
                )
            )


            is ShareableReceipt.Outcome -> {
                when (val result = operationResult.result) {
                    is OperationResult.Empty -> {}
                    is OperationResult.Failure -> {
                        stateHolder.stateLiveData.postState(
                            WindowHeight.Closed(
                                error = result.error
                            )
                        )
                    }

                    else -> {
                        // Any outcome other than empty or failure closes with no error.
                        stateHolder.stateLiveData.postState(WindowHeight.Closed())
                    }
                }
            }

        }
    }
}
