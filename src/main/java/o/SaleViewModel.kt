/*
 * Holds the screen state for a sale, built through create from login data, flags and resources.
 * The init block ties navigation enablement to the inverse of loading and posts three flags that
 * are true only for occasional accounts. It also makes the transaction state follow transaction,
 * so each new record first notifies refreshTrigger and then becomes a TransactionState. The
 * companion accessors let the observer classes write the summary, payment detail and transaction,
 * and reach the error state holder. buildTitle fills a limit-amount token in the account-type
 * description with the current transaction amount.
 */
package o

import common.ReadOnlyLiveDataHolder
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixvaza.legacy.IUrlProfessionalAccount
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import utils.getResDescription
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.inject
import org.koin.core.parameter.ParametersHolder
import o.LoadingSource as ScreenViewModel
import o.Placeholder as BaseValue
import o.Placeholder as SimpleEvent
import o.CloseAccountNavigationDirection as ContactInfo
import common.AccountTypeItem
import common.EventHolder
import common.UiErrorHandler

/**
 * The constructor is private, and create passes only the first six arguments, so every instance
 * gets fresh default loadingState, stateHolder and loadingAggregator objects. Navigation is
 * delegated to that same loadingState and Resolver to that same stateHolder.
 */
class SaleViewModel private constructor(
    private val screenName: ScreenName,
    private val swiftPrefix: SwiftPrefix,
    private val appConfiguration: AppConfiguration,
    private val triFlags: TriFlags,
    private val loginData: MaterialLoginData,
    val resources: Resources,
    val loadingState: LoadingState = LoadingState(),
    private val stateHolder: ObservableStateHolder<ErrorModel> = ObservableStateHolder(),
    private val loadingAggregator: LoadingAggregator = LoadingAggregator()
) : BaseViewModel(), NavigationController by loadingState, ScreenViewModel, Resolver<ErrorModel> by stateHolder {

    val amountText = MutableLiveData<String>()

    val transaction = LiveValue<TransactionRecord>()

    val refreshTrigger = RefreshTrigger()

    private val _summary = LiveValue<SaleSummary>()
    /**
     * Its only source is the one added in init, so it changes only when transaction does.
     */
    private val _transactionState = MediatorLiveData<TransactionState>()

    // Host provider resolved with the register hosts as parameter
    val hostProvider: Lazy<HostProvider> =
        inject(HostProvider::class.java, null) { ParametersHolder(arrayOf<Any?>(HostsType.Register).toMutableList()) }

    /**
     * Like hostProvider, this is resolved lazily, first used when openProfessionalAccount runs.
     */
    val professionalAccount: Lazy<IUrlProfessionalAccount> = inject(IUrlProfessionalAccount::class.java)

    val firstFlagEnabled = LiveState<Boolean>()
    val secondFlagEnabled = LiveState<Boolean>()
    val thirdFlagEnabled = LiveState<Boolean>()

    private val _paymentDetail = LiveValue<PaymentDetail>()

    override val navigateBack: ReadOnlyLiveDataHolder<BaseValue>
        get() = loadingState.navigateBack

    /**
     * Loading comes from the aggregator, not from loadingState, and init feeds it back into
     * loadingState inverted.
     */
    override val loading: ReadOnlyLiveDataHolder<Boolean>
        get() = loadingAggregator.loading

    /**
     * Init runs after the properties declared above it and before those below, so it may use only
     * _transactionState, transaction and refreshTrigger; moving them below would leave them unset
     * here.
     */
    init {
        // The navigation state follows the inverse of the loading state
        loadingState.bindEnabled(loading.map { !it })
        // A null account type does not equal OCCASIONAL, so all three flags post false in that
        // case.
        firstFlagEnabled.postValue(loginData.currencyConfig.accountType == AccountType.OCCASIONAL && triFlags.first)
        secondFlagEnabled.postValue(loginData.currencyConfig.accountType == AccountType.OCCASIONAL && triFlags.second)
        thirdFlagEnabled.postValue(loginData.currencyConfig.accountType == AccountType.OCCASIONAL && triFlags.third)
        // Each record notifies refreshTrigger before the new TransactionState is set; a null
        // record throws at the non-null assertion.
        mergeWithTrigger(_transactionState, refreshTrigger).addSource(transaction) {
            refreshTrigger.notifyChanged()
            _transactionState.value = TransactionState(it!!)
        }
    }

    val transactionState = ReadOnlyLiveDataHolder(_transactionState)

    val summary = ReadOnlyLiveDataHolder(_summary)

    val configuration: AppConfiguration get() = appConfiguration

    private val _accountType = LiveValue<AccountTypeItem>()
    val accountType = ReadOnlyLiveDataHolder(_accountType)

    /** Posts the login's account type (as buildTitle reads it; a null type throws). */
    fun loadAccountType() {
        _accountType.value = AccountTypeItem(loginData.currencyConfig.accountType!!)
    }

    /** The page the screen opens in the browser: the upgrade button's professional-account page. */
    val webSiteUrl = LiveValue<String>()

    /** The professional-account page of the logged-in user: register host, the page's path, then the user id. */
    fun openProfessionalAccount() {
        // The three parts are joined as they are, with no separator added, so any slashes must
        // already be in the host or the path.
        webSiteUrl.postValue(hostProvider.value.provideHost().host + professionalAccount.value.urlProfessionalAccount + loginData.credentials.cacheHit)
    }

    val errorHandler = UiErrorHandler(stateHolder)

    /** Nothing in the tree posts the closure options' contact data here. */
    val contactEvent = LiveValue<ContactInfo>()

    /** The screen posts here when it closes on a critical error: that is its back request. */
    val closeEvent = EventHolder<SimpleEvent> { backRequested() }

    fun buildTitle(): String {
        // A login without an account type throws here.
        val accountType = loginData.currencyConfig.accountType!!
        val title = resources.getString(accountType.getResDescription())
        return if (title.contains(TOKEN_LIMIT_AMOUNT)) {
            // With no transaction yet, the limit is formatted from 0.00.
            val originalAmount = transaction.value?.amount ?: 0.00
            val limitAmount = MaterialMoneyHelper.asString(MaterialMoney(originalAmount, loginData.currencyConfig.defaultCurrency))
            // Every occurrence of the token is replaced, matching case exactly.
            title.replace(TOKEN_LIMIT_AMOUNT, limitAmount, false)
        } else title
    }

    companion object {

        /**
         * The escaped dollar signs make this the literal text $limitAmount$ rather than a string
         * template.
         */
        private const val TOKEN_LIMIT_AMOUNT = "\$limitAmount\$"

        fun create(screenName: ScreenName,
                   swiftPrefix: SwiftPrefix,
                   appConfiguration: AppConfiguration,
                   triFlags: TriFlags,
                   loginData: MaterialLoginData,
                   resources: Resources): SaleViewModel {

            return SaleViewModel(screenName, swiftPrefix, appConfiguration, triFlags, loginData, resources)
        }

        // Accessors used by the sale observers
        fun summaryOf(model: SaleViewModel) = model._summary
        /**
         * The error observers cast this holder's state to LiveState before posting to it.
         */
        fun stateHolderOf(model: SaleViewModel) = model.stateHolder

        fun paymentDetailOf(model: SaleViewModel) = model._paymentDetail
        fun transactionOf(model: SaleViewModel) = model.transaction
    }
}
