/*
 * Drives a tip-selection screen for a sale. It requests tip options for the sale total from the
 * service at construction and sends failures to a shared error holder and loading states to an
 * aggregator. It exposes each screen update as an ObservableValue backed by a MediatorLiveData. A
 * TransactionSummary passed to setTransactionSummaryData, or replayed by getData, produces the tip
 * chips, the tax details and the total with tip. Choosing a chip updates the selected tip and
 * writes it into the facturator's additional charges. navigateToCustomTip relies on
 * tipConfiguration, which only showTipData sets, so showTipData must run first.
 */
package com.ixvaza.featureSocialTip.presentation.main.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.featureSocialTip.api.model.PercentageTip
import com.ixvaza.featureSocialTip.api.model.SocialTipNavigationRequest
import com.ixvaza.featureSocialTip.api.model.TaxTransaction
import com.ixvaza.featureSocialTip.api.model.TipTransaction
import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel
import com.ixvaza.featureSocialTip.presentation.main.mapper.ChipTipMapper
import com.ixvaza.featureSocialTip.presentation.main.mapper.TaxDetailMapper
import com.ixvaza.featureSocialTip.presentation.main.model.ChipTipModel
import com.ixvaza.featureSocialTip.presentation.main.model.TotalAmountWithTipModel
import com.ixvaza.featureSocialTip.service.SocialTipService
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialMoney
import common.BaseViewModel
import o.TipFormat
import o.CircularDrawingDelegate
import o.Resolver
import o.Labeled
import o.LoadingAggregator
import common.Loadable
import o.Currency2 as MaterialCurrency
import o.ObservableStateHolder
import o.ObservableValue
import common.ErrorModel as OperationResult
import common.OperationResult as Resource
import common.clear
import common.emitValue
import o.failures
import o.loadingStates
import o.successes
import model.DefaultCurrencyProvider
import model.MaterialMoneyHelper
import java.util.ArrayList

/**
 * Built only through create, which gives each instance its own state holder and loading
 * aggregator.
 */
internal class TipViewModel private constructor(
    private val request: SocialTipNavigationRequest,
    private val service: SocialTipService,
    private val configuration: AppConfiguration,
    private val chipTipMapper: ChipTipMapper,
    private val taxDetailMapper: TaxDetailMapper,
    private val stateHolder: ObservableStateHolder<OperationResult>,
    private val loadingAggregator: LoadingAggregator,
) : BaseViewModel(),
    Resolver<OperationResult>,
    Loadable {

    /**
     * Cached so getData can replay the last summary, for example after the view is recreated.
     */
    private var transactionSummary: TransactionSummary? = null
    /**
     * Set only in showTipData; reading it earlier, as navigateToCustomTip does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tipConfiguration: TipConfigurationModel

    /**
     * Computed once from the facturator and cart on first use, so later changes to the cart are
     * not reflected here.
     */
    private val initialAmount by lazy {
        request.facturator.calculateTotal(request.saleCart)
    }

    /**
     * Resolved from the currency code in the login data and shared by every MaterialMoney this
     * class builds.
     */
    private val currency: MaterialCurrency by lazy {
        DefaultCurrencyProvider.getInstance().getCurrencyFor(request.loginData.currencyConfig.currency.info.code)
    }

    /**
     * Starts at zero in the session currency. Initializing it also forces the currency lookup,
     * which therefore happens before the tip request is built.
     */
    private var selectedTipAmount = MaterialMoney(0.0, currency)

    // Amount of the chip last chosen through calculateSelectedTip, kept so rebuilt chips match it.
    private var userTipAmount: Double? = null

    // Falls back to a zero amount when the sale total is flagged by MaterialMoney.isInvalidAmount
    private val tipResult: LiveData<Resource<OperationResult, TransactionSummary>> =
        service.getTip(
            amount = initialAmount.let { it.amount.takeUnless { value -> MaterialMoney.isInvalidAmount(value) } ?: 0.00 },
            scale = if (currency.decimals == MaterialCurrency.Decimals.ZERO) 0 else 2
        )

    /**
     * Values are assigned directly; the mediators are not given sources.
     */
    private val showTipInformationData = MediatorLiveData<TipViewState.ShowTipInformation>()
    private val showTaxInformationData = MediatorLiveData<TipViewState.ShowTaxInformation>()
    private val showTotalAmountWithTipData = MediatorLiveData<TipViewState.ShowTotalAmountWithTip>()
    private val showAmountWithoutTipData = MediatorLiveData<TipViewState.ShowAmountWithoutTip>()
    private val navigateToCustomTipData = MediatorLiveData<TipViewState.NavigateToCustomTip>()
    private val navigateToSaleCheckoutData = MediatorLiveData<TipViewState.NavigateToSaleCheckout>()

    /**
     * Exposes only the successful results of the tip request.
     */
    val successGetTipData = ObservableValue(tipResult.successes())
    val showTipInformation = ObservableValue(showTipInformationData)
    val showTaxInformation = ObservableValue(showTaxInformationData)
    val showTotalAmountWithTip = ObservableValue(showTotalAmountWithTipData)
    val showAmountWithoutTip = ObservableValue(showAmountWithoutTipData)
    val navigateToCustomTip = ObservableValue(navigateToCustomTipData)
    val navigateToSaleCheckout = ObservableValue(navigateToSaleCheckoutData)

    override val loading: ObservableValue<Boolean>
        get() = loadingAggregator.loading

    /**
     * Runs after the property initializers above, so tipResult already exists. Each failure is
     * re-emitted into the merged error stream.
     */
    init {
        stateHolder.merged.addSource(tipResult.failures()) { error ->
            stateHolder.merged.emitValue(error!!)
        }
        loadingAggregator.add(tipResult.loadingStates())
    }

    /**
     * Does nothing until a summary has been set.
     */
    fun getData() {
        transactionSummary?.let(::setTransactionSummaryData)
    }

    /**
     * showTipData runs before showTotalAmountWithTip because building the chips can set
     * selectedTipAmount from a preselection, and the total must include it.
     */
    fun setTransactionSummaryData(transactionSummary: TransactionSummary) {
        this.transactionSummary = transactionSummary
        with(transactionSummary) {
            showTipData(tip)
            showTaxData(tax)
            showTotalAmountWithTip()
        }
    }

    /**
     * Chips are shown only when tipping is enabled and percentages exist, but tipConfiguration is
     * set in every case.
     */
    fun showTipData(tipTransaction: TipTransaction) {
        if (tipTransaction.enable && tipTransaction.percentages.isNotEmpty()) {
            val tipChips = tipTransaction.percentages.getTipChips()

            showTipInformationData.value = TipViewState.ShowTipInformation(tipChips)
        }

        tipConfiguration = TipConfigurationModel(
            amountTransactionWithoutTip = initialAmount,
            maxTipAmount = tipTransaction.maxAmount,
            maxTipPercentage = tipTransaction.maxPercentage
        )
    }

    /**
     * When the taxes are null, hidden or empty, nothing is emitted and any earlier tax view state
     * stays.
     */
    fun showTaxData(taxTransaction: TaxTransaction?) {
        if (taxTransaction != null && taxTransaction.displayDetail && taxTransaction.taxes.isNotEmpty()) {
            val totalTaxAmount = MaterialMoneyHelper.asString(
                MaterialMoney(
                    taxTransaction.totalTaxAmount,
                    currency
                )
            )
            val taxDetails = taxTransaction.taxes.map { taxTransactionDetail ->
                taxDetailMapper.map(taxTransactionDetail, currency)
            }

            showTaxInformationData.value = TipViewState.ShowTaxInformation(totalTaxAmount, taxDetails)
        }
    }

    /**
     * With an initial amount of 100 and a tip of 15, the total is 115. The tip is also written to
     * the facturator, so checkout receives it.
     */
    fun showTotalAmountWithTip() {
        val totalAmount = initialAmount.add(selectedTipAmount)
        request.facturator.additionalCharges = selectedTipAmount

        val total = MaterialMoneyHelper.asString(initialAmount)
        val tip = MaterialMoneyHelper.asString(selectedTipAmount)
        val amountWithTip = TotalAmountWithTipModel(total, tip, totalAmount)

        showTotalAmountWithTipData.value = TipViewState.ShowTotalAmountWithTip(amountWithTip)
    }

    /**
     * Maps each percentage to a chip and then prepends a "no tip" chip with amount 0.0, so the
     * returned list has one more chip than the receiver.
     */
    fun List<PercentageTip>.getTipChips(): List<ChipTipModel> {
        val tipChips = ArrayList(map { chipTipMapper.map(it) })

        // A choice made by the user takes priority over the configured preselection and leaves
        // selectedTipAmount unchanged. With chips 5.0 and 10.0, a choice of 10.0 selects the
        // second chip; a choice of 0.0 matches no chip and selects "no tip". Matching uses exact
        // Double equality.
        val chosenTip = userTipAmount
        if (chosenTip != null) {
            val chosenIndex = tipChips.indexOfFirst { it.amount == chosenTip }
            if (chosenIndex >= 0) tipChips[chosenIndex].isSelected = true
            tipChips.add(0, ChipTipModel(TipFormat.NONE, 0, 0.0, chosenIndex < 0 && chosenTip == 0.0))
            return tipChips
        }

        val configuredTip = configuration.tipConfiguration.preselection
        // With two percentages and a preselected index of 3, no chip is selected and "no tip"
        // stays unselected as well.
        if (configuredTip is CircularDrawingDelegate.Preselected) {
            if (isNotEmpty() && configuredTip.index < size) {
                with(tipChips[configuredTip.index]) {
                    isSelected = true
                    selectedTipAmount = MaterialMoney(this.amount, currency)
                }
            }
            // The leading "no tip" chip is only selected when no tip is preselected
            tipChips.add(0, ChipTipModel(TipFormat.NONE, 0, 0.0, false))
        } else {
            // Without a preselection, "no tip" is selected and selectedTipAmount keeps its current
            // value.
            tipChips.add(0, ChipTipModel(TipFormat.NONE, 0, 0.0, true))
        }

        return tipChips
    }

    /**
     * Records the choice so that chips rebuilt by getTipChips keep this selection, then refreshes
     * the total and the facturator's charge.
     */
    fun calculateSelectedTip(tip: ChipTipModel) {
        selectedTipAmount = MaterialMoney(tip.amount, currency)
        userTipAmount = tip.amount
        showTotalAmountWithTip()
    }

    /**
     * Passes the current limits and the amount without tip to the custom-tip screen.
     */
    fun navigateToCustomTip() {
        navigateToCustomTipData.value =
            TipViewState.NavigateToCustomTip(currency, tipConfiguration)
    }

    /**
     * The facturator passed on carries the tip set by showTotalAmountWithTip. isSkip defaults to
     * false.
     */
    fun navigateToSaleCheckout(isSkip: Boolean = false) {
        navigateToSaleCheckoutData.value =
            TipViewState.NavigateToSaleCheckout(
                request.loginData,
                request.saleCart,
                request.facturator,
                isSkip
            )
    }

    val error: ObservableValue<Labeled<OperationResult>>
        get() = stateHolder.error

    val materialCurrency: MaterialCurrency
        get() = currency

    /**
     * Clears the merged error stream once the view reports the error as handled.
     */
    override fun onErrorResolved(error: Labeled<OperationResult>) {
        stateHolder.merged.clear()
    }

    /**
     * Hands the unhandled error back to the state holder.
     */
    override fun onErrorNotResolved(error: Labeled<OperationResult>) {
        stateHolder.markNotResolved(error)
    }

    companion object {

        /**
         * The state holder and loading aggregator are created here rather than passed in.
         */
        fun create(
            request: SocialTipNavigationRequest,
            service: SocialTipService,
            configuration: AppConfiguration,
            chipTipMapper: ChipTipMapper,
            taxDetailMapper: TaxDetailMapper,
        ): TipViewModel {
            val stateHolder = ObservableStateHolder<OperationResult>()
            val loadingAggregator = LoadingAggregator()
            return TipViewModel(
                request,
                service,
                configuration,
                chipTipMapper,
                taxDetailMapper,
                stateHolder,
                loadingAggregator
            )
        }
    }
}
