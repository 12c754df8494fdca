/*
 * Drives a sale screen by combining account configuration, reader selection, login data and
 * inventory into the sale types offered, the active input mode, a facturator, a cart with its
 * computed total and a loading flag. Screen actions arrive through the public on methods, which
 * mostly post into private sources, and the init block wires those sources together so derived
 * values follow them. A payment click sets a flag that the navigation block reads together with
 * account and capability data. That block then emits a payment direction, starts a biometric or
 * user-data fallback, requests bank-account setup or posts an Error. errorSource is shared by that
 * block, the occasional-account check and several public callbacks.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.lifecycle.LiveData
import com.telvavel.ixvaza.model.UserCapabilities
import com.ixvaza.config.SDKFlavorConstants
import com.ixvaza.features.sale.model.SaleInputMode
import com.ixvaza.features.sale.model.SaleTypeMode
import com.ixvaza.features.sale.model.navigationDirections.ToPaymentNavigationDirection
import com.ixvaza.features.sale.model.navigationDirections.ToProfessionalAccountNavigationDirection
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.ixvaza.viewModel.LiveEvent
import com.utils.ixvaza.viewModel.MutableLiveEvent
import common.BaseViewModel
import support.CartItem
import o.DepositAccountViewModel
import common.LiveChatSource
import o.LiveDataEvent
import o.LiveDataUtils
import o.LoginViewModel
import o.ObservableValue
import o.AccountType
import com.ixvaza.model.Product as QuantityCartItem
import support.ReadOnlyLiveDataHolder
import o.FeatureState
import o.RefreshTrigger
import o.ResultLiveData
import o.Resource
import com.ixvaza.cps.utils.viewModel.addSources
import o.merge
import o.successes
import common.InventoryService
import o.FacturatorFactory

/**
 * limitOccasionalAccounts turns on the occasional-account check feeding errorSource, and
 * requireBankAccount turns on the bank-setup branch of payment navigation.
 */
class SaleViewModel private constructor(
    depositAccountViewModel: DepositAccountViewModel,
    private val loginViewModel: LoginViewModel,
    walletSource: InventoryService,
    private val loginDataService: LoginDataService,
    private val limitOccasionalAccounts: Boolean,
    private val requireBankAccount: Boolean,
) : BaseViewModel() {

    /**
     * None means no error is pending and is what onErrorResolved writes. Every case except
     * TransactionCapabilityError is an object, so the != checks in postError and
     * onLimitAmountReached compare single instances, while TransactionCapabilityError compares by
     * message.
     */
    sealed class Error {
        object None : Error()
        object AccountIsBlocked : Error()
        object BankAccountIsMandatory : Error()
        object LimitTransactionsReached : Error()
        object LimitAmountReached : Error()
        data class TransactionCapabilityError(val message: String) : Error()
    }

    /**
     * Merged into errorSource below; onLimitTransactionsReached calls refresh on it and does
     * nothing else.
     */
    private val refreshTrigger = RefreshTrigger()

    private val inputModeSource = ObservableValue<SaleInputMode>()

    private val saleTypeSource = ResultLiveData<SaleTypeMode>()

    private val errorSource = ResultLiveData<Error>().apply {
        merge(refreshTrigger)
            .addSource(LiveDataUtils.presentValues(loginDataService.loginData)) { loginData ->
                if (limitOccasionalAccounts) {
                    // When limitOccasionalAccounts is true and the present login data has
                    // AccountType.OCCASIONAL, LimitTransactionsReached goes through postError,
                    // which skips the post if that error is already current.
                    if (loginData.currencyConfig.accountType == AccountType.OCCASIONAL) {
                        postError(Error.LimitTransactionsReached)
                    }
                }
            }
    }

    private val bankAccountSetupEventSource = MutableLiveEvent<Unit>()

    private val biometricEventSource = MutableLiveEvent<Unit>()

    private val completeUserDataEventSource = MutableLiveEvent<Unit>()


    // Professional Account
    private val professionalAccountEvent = LiveChatSource<ToProfessionalAccountNavigationDirection>().apply {
        // Each present readerSelection value is wrapped in a
        // ToProfessionalAccountNavigationDirection; onProfessionalAccountRequested fires this
        // source's trigger.
        sourceBinder.bind(LiveDataUtils.presentValues(loginViewModel.readerSelection)) { bankAccount ->
            value = ToProfessionalAccountNavigationDirection(bankAccount)
        }
    }

    // Payment
    private val paymentEventSource = ResultLiveData<ToPaymentNavigationDirection>()

    // Cart
    private val cartEventSource = MutableLiveEvent<Unit>()

    private val saleTypesSource = ResultLiveData<List<SaleTypeMode>>()

    private val facturatorSource: ResultLiveData<Facturator> = ResultLiveData()

    private val loadingSource = ResultLiveData<Boolean>()

    /**
     * Holds one MaterialSaleCart that the onCartItem methods mutate in place and repost, so
     * observers receive the same instance again.
     */
    private val cartSource = ObservableValue<MaterialSaleCart>()
    private val cartTotalSource = ResultLiveData<MaterialMoney>()

    /**
     * Set true by onPaymentButtonClick and back to false by most branches of the navigation block
     * and by onCbuReturnedWith(false).
     */
    private val paymentButtonSource = ObservableValue<Boolean>()

    val saleTypeMode: LiveEvent<SaleTypeMode> = LiveDataEvent(saleTypeSource)
    val inputMode: LiveData<SaleInputMode>
        get() = inputModeSource
    val error: LiveData<Error>
        get() = errorSource
    val cart: LiveData<MaterialSaleCart>
        get() = cartSource
    val cartTotal: LiveData<MaterialMoney>
        get() = cartTotalSource
    val loading: LiveData<Boolean>
        get() = loadingSource

    val facturator: LiveData<Facturator>
        get() = facturatorSource

    val goToBankAccountSetupEvent: LiveEvent<Unit>
        get() = bankAccountSetupEventSource

    val goToBiometricEvent: LiveEvent<Unit>
        get() = biometricEventSource

    val goToCompleteUserDataEvent: LiveEvent<Unit>
        get() = completeUserDataEventSource

    val goToProfessionalAccountEvent: ReadOnlyLiveDataHolder<ToProfessionalAccountNavigationDirection> =
        ReadOnlyLiveDataHolder(professionalAccountEvent)

    val goToPaymentEvent: LiveEvent<ToPaymentNavigationDirection>
        get() = LiveDataEvent(paymentEventSource)

    val goToCartEvent: LiveEvent<Unit>
        get() = cartEventSource

    init {
        // Sale Types
        saleTypesSource.addSources(
            LiveDataUtils.presentValues(depositAccountViewModel.currencyConfig),
            LiveDataUtils.presentValues(loginViewModel.readerSelection),
        ) { cardReaderInfo, bankAccount ->
            val types = mutableListOf<SaleTypeMode>()
            // Example: customSaleEnabled and catalogEnabled true with taxSettings.enabled true
            // gives [CustomWithTaxes, Inventory]. A null taxSettings makes the first entry Custom,
            // and with both flags false the list is empty.
            if (bankAccount.saleFeatures.customSaleEnabled) {
                when {
                    cardReaderInfo.taxSettings?.enabled == true -> {
                        types.add(SaleTypeMode.CustomWithTaxes)
                    }
                    else -> {
                        types.add(SaleTypeMode.Custom)
                    }
                }
            }
            if (bankAccount.catalogSettings.catalogEnabled) {
                types.add(SaleTypeMode.Inventory)
            }
            saleTypesSource.postValue(types)
        }

        // Reset Input
        saleTypeSource.addSources(
            saleTypesSource,
            inputModeSource,
            { saleTypes, _ -> saleTypes != null },
        ) { saleTypes, mode ->
            val saleType = saleTypes!!.firstOrNull { it.inputMode == mode }
            // The third lambda holds the block back until saleTypes is non-null, which makes the
            // !! hold. If the mode, including an unset one at start, matches no offered type, the
            // mode is switched to the first type's inputMode instead of posting a type. That new
            // mode is itself a source here, so the block can then match it. With an empty list
            // nothing is posted.
            if (saleType == null) {
                saleTypes.takeIf { it.isNotEmpty() }?.let {
                    inputModeSource.postValue(it[0].inputMode)
                }
            } else {
                saleTypeSource.postValue(saleType)
            }
        }

        // facturator
        facturatorSource.addSources(
            LiveDataUtils.presentValues(depositAccountViewModel.currencyConfig),
            LiveDataUtils.presentValues(walletSource.inventory),
        ) { readerInfo, wallet ->
            facturatorSource.postValue(
                FacturatorFactory.create(
                    SDKFlavorConstants.FACTURATOR,
                    readerInfo,
                    wallet.taxRegistry,
                ),
            )
        }

        // -----------------------------------------------------------------------------------------
        // Cart
        // -----------------------------------------------------------------------------------------

        cartSource.postValue(MaterialSaleCart())

        // The total comes from facturator.calculateTotal on the current cart; since the cart is
        // reposted after every edit, edits reach this block as changes of cartSource.
        cartTotalSource.addSources(cartSource, facturatorSource) { cart, facturator ->
            cartTotalSource.postValue(facturator.calculateTotal(cart!!))
        }

        // -----------------------------------------------------------------------------------------
        // Loading
        // -----------------------------------------------------------------------------------------

        loadingSource.postValue(true)

        // Loading starts true and is set false from a callback fed by cartTotalSource and
        // saleTypeSource; nothing here sets it true again.
        loadingSource.addSources(
            cartTotalSource,
            saleTypeSource,
        ) { _, _ ->
            loadingSource.postValue(false)
        }

        // Starts false so the navigation block does nothing until onPaymentButtonClick sets it
        // true.
        paymentButtonSource.postValue(false)

        // -----------------------------------------------------------------------------------------
        // Navigation
        // -----------------------------------------------------------------------------------------

        paymentEventSource.addSources(
            paymentButtonSource,
            LiveDataUtils.presentValues(depositAccountViewModel.currencyConfig),
            facturator,
            cart,
            LiveDataUtils.presentValues(loginDataService.loginData),
            loginViewModel.capabilities.successes(),
        ) { shouldNavigate, readerInfo, facturator, cart, loginData, capabilities ->
            if (shouldNavigate!!) {
                // Payment needs a subsidiary deposit account or an enabled request whose ticket is
                // not BLOCKED, plus canMakeTransaction. Example: subsidiaryDepositAccount null,
                // request.enabled true, ticket BLOCKED and canMakeTransaction true skip this
                // branch. Because the request is enabled the bank-setup check fails, so the run
                // ends in AccountIsBlocked.
                if ((readerInfo.subsidiaryDepositAccount != null ||
                        (
                            readerInfo.request.enabled &&
                                readerInfo.request.ticket != FeatureState.BLOCKED
                            )
                    ) &&
                    capabilities.canMakeTransaction()
                ) {
                    // The flag is cleared before the direction is posted, so a later run of this
                    // block started by another source finds it false and does not navigate again.
                    paymentButtonSource.postValue(false)
                    paymentEventSource.postValue(
                        ToPaymentNavigationDirection(
                            loginData,
                            facturator,
                            cart,
                        ),
                    )
                } else if (!capabilities.canMakeTransaction() && capabilities.canFallback()) {
                    // Capability failures are checked before account state: a fallback is tried
                    // first, otherwise the text from transactionDisableReason becomes a
                    // TransactionCapabilityError.
                    fallbackToCapabilities(capabilities)
                    paymentButtonSource.postValue(false)
                } else if (!capabilities.canMakeTransaction()) {
                    paymentButtonSource.postValue(false)
                    errorSource.postValue(Error.TransactionCapabilityError(capabilities.transactionDisableReason()))
                } else if (requireBankAccount && readerInfo.request.enabled.not()) {
                    // Only this branch leaves paymentButtonSource true; onCbuReturnedWith(false)
                    // clears it while posting BankAccountIsMandatory.
                    bankAccountSetupEventSource.postValue(Unit)
                } else {
                    paymentButtonSource.postValue(false)
                    errorSource.postValue(Error.AccountIsBlocked)
                }
            }
        }
    }

    /**
     * Biometric takes precedence over user data; if neither fallback applies no event is posted,
     * though the caller still clears the payment flag.
     */
    private fun fallbackToCapabilities(capabilities: UserCapabilities) {
        when {
            capabilities.fallbackToBiometric() -> biometricEventSource.postValue(Unit)
            capabilities.fallbackToUserData() -> completeUserDataEventSource.postValue(Unit)
        }
    }

    /**
     * Used only by the occasional-account check; the other error posts write errorSource directly.
     */
    private fun postError(error: Error) {
        if (errorSource.value != error) {
            errorSource.postValue(error)
        }
    }

    fun toggleInputMode() {
        // Alternates Manual and Inventory, and an unset mode becomes Manual. The new mode passes
        // through the reset-input block, which replaces it with the first offered type's mode if
        // no sale type uses it.
        when (inputModeSource.value) {
            SaleInputMode.Manual -> inputModeSource.postValue(SaleInputMode.Inventory)
            SaleInputMode.Inventory -> inputModeSource.postValue(SaleInputMode.Manual)
            else ->
                inputModeSource.postValue(SaleInputMode.Manual)
        }
    }

    fun onPaymentButtonClick() {
        paymentButtonSource.postValue(true)
    }

    fun onCartButtonClick() {
        cartEventSource.postValue(Unit)
    }

    /**
     * Writes None through the value setter rather than postValue, so the change is applied at once
     * on the calling thread.
     */
    fun onErrorResolved(error: Error) {
        errorSource.value = Error.None
    }

    fun onProfessionalAccountRequested() {
        professionalAccountEvent.trigger.fire()
    }

    /**
     * Posts only when LimitAmountReached is not already the current error, so repeated calls do
     * not notify observers again.
     */
    fun onLimitAmountReached() {
        if (errorSource.value != Error.LimitAmountReached) {
            errorSource.postValue(Error.LimitAmountReached)
        }
    }

    fun onLimitTransactionsReached() {
        refreshTrigger.refresh()
    }

    /**
     * A true value changes nothing; false posts BankAccountIsMandatory and clears the payment flag
     * that the bank-setup branch left set.
     */
    fun onCbuReturnedWith(cbuAvailable: Boolean) {
        if (!cbuAvailable) {
            errorSource.postValue(Error.BankAccountIsMandatory)
            paymentButtonSource.postValue(false)
        }
    }

    fun onCartItemAdded(item: CartItem) {
        // Nothing happens until cartSource holds a value; init posts an empty MaterialSaleCart at
        // start.
        cartSource.value?.let {
            it.add(item)
            cartSource.postValue(it)
        }
    }

    fun onCartItemRemoved(item: CartItem) {
        cartSource.value?.let {
            it.remove(item)
            cartSource.postValue(it)
        }
    }

    fun onCartItemQuantityUpdated(item: CartItem, quantity: Int) {
        cartSource.value?.let {
            // Quantity changes apply only to items that are QuantityCartItem; any other CartItem
            // is ignored and the cart is not reposted.
            if (item is QuantityCartItem) {
                it.setQuantity(item, quantity)
                cartSource.postValue(it)
            }
        }
    }

    fun updateLoginData(loginData: MaterialLoginData) {
        // The stored value is read as a Resource and used only when its state is Present;
        // otherwise the comparison is against null, so any given loginData leads to an update.
        val currentLoginData = (loginDataService.loginData.value as Resource<*>?)?.let { result ->
            if (result.state == Resource.State.Present) {
                require(result.state == Resource.State.Present) { "No se puede acceder a Data cuando no es isPresent" }
                result.value!! as MaterialLoginData
            } else null
        }
        // Equality decides whether update is called, so passing data equal to the stored value
        // does nothing.
        if (loginData != currentLoginData) {
            loginDataService.update(loginData)
        }
    }

    /**
     * Replaces the cart with the given instance, which later item edits then mutate.
     */
    fun onCartUpdated(cart: MaterialSaleCart) {
        cartSource.postValue(cart)
    }

    companion object {
        /**
         * The only way to build a SaleViewModel, since the constructor is private; arguments pass
         * through unchanged, with wallet becoming walletSource.
         */
        fun create(
            depositAccountViewModel: DepositAccountViewModel,
            loginViewModel: LoginViewModel,
            wallet: InventoryService,
            loginDataService: LoginDataService,
            limitOccasionalAccounts: Boolean,
            requireBankAccount: Boolean,
        ): SaleViewModel {
            return SaleViewModel(
                depositAccountViewModel,
                loginViewModel,
                wallet,
                loginDataService,
                limitOccasionalAccounts,
                requireBankAccount,
            )
        }
    }
}
