package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import o.CurrencyConfig as PadTypeConfig
import o.DataProvider as PadTypeRepository
import o.DepositAccountViewModel as PadTypeAccount
import o.LoginViewModel as PadTypeLogin
import o.OperationError as ErrorModel
import o.OperationResult2 as Result
import o.ReaderSettings as CacheHitResult
import o.ReaderState as PaymentOptionKind

/**
 * The payment types that the merchant may take (the payment methods screen and the payment-option
 * choice read them): the card first, then the account's QR wallets and the kinds that its settings,
 * the login's settings and the flavor switch on.
 */
class WalletPaymentOptions(
    private val service: AuthService,
    depositViewModel: PadTypeAccount,
    loginViewModel: PadTypeLogin,
    private val padType: PadTypeRepository,
    private val flag: Boolean,
    private val scope: CoroutineScope
) {

    companion object {

        /**
         * Reads the constructor flag, which is why it takes the provider rather than the config.
         */
        private fun flagOptions(provider: WalletPaymentOptions): List<PaymentOptionKind> {
            val options = mutableListOf<PaymentOptionKind>()
            if (provider.flag) { options.add(PaymentOptionKind.Cash) }
            return options
        }

        private fun currencyOptions(config: PadTypeConfig): List<PaymentOptionKind> {
            val options = mutableListOf<PaymentOptionKind>()
            if (config.paymentButtonEnabled) { options.add(PaymentOptionKind.Link) }

            return options
        }

        private fun readerOptions(cacheResult: CacheHitResult): List<PaymentOptionKind> {
            val options = arrayListOf<PaymentOptionKind>()
            if (cacheResult.allowManual) {
                options.add(PaymentOptionKind.Manual)
            }
            return options
        }

        private fun printOptions(config: PadTypeConfig): List<PaymentOptionKind> {
            val options = arrayListOf<PaymentOptionKind>()
            if (config.paymentWithIdEnabled) {
                options.add(PaymentOptionKind.PaymentWithId)
            }
            return options
        }

        /**
         * One Wallet entry per configured wallet, in config order; an empty wallet list adds
         * nothing.
         */
        private fun walletOptions(config: PadTypeConfig): List<PaymentOptionKind> {
            val options = config.qrTransactionalWalletConfigs.map { wallet ->
                PaymentOptionKind.Qr(wallet)
            }

            return options
        }

        private fun sensorOptions(config: PadTypeConfig): List<PaymentOptionKind> {
            val sensor = mutableListOf<PaymentOptionKind>()
            if (config.tapOnPhone.enabled) {
                sensor.add(PaymentOptionKind.TapOnPhone)
            }
            return sensor
        }

        /**
         * Each call starts a fresh read in the provider's scope. The DataProvider gives the app's
         * transaction summary configuration (o.TaskContext), which names no card kind, so no
         * debit/credit choice is offered before the card is read.
         */
        private fun buildLiveData(provider: WalletPaymentOptions): LiveData<Result<ErrorModel, List<PaymentOptionKind.Card>>> {
            return launchLiveData(provider.scope) {
                provider.padType.provideData()
                postValue(Result.Success(emptyList()))
            }
        }
    }

    // Rebuilt whenever the account data or the login data emits.
    val paymentOptions: LiveData<Result<ErrorModel, List<PaymentOptionKind>>> =
        depositViewModel.currencyConfig.unwrap().switchMap { config ->
            loginViewModel.readerSelection.unwrap().map<CacheHitResult, Result<ErrorModel, List<PaymentOptionKind>>> { cacheResult ->
                val allOptions = ArrayList<PaymentOptionKind>()
                // The default card option always comes first, so the list is never empty even
                // when every flag is off and there are no wallets.
                allOptions.add(PaymentOptionKind.Card.AnyCard)
                // Order here is the display order: wallets, currency, reader, flag, sensor, print;
                // reordering these calls reorders the pages.
                allOptions.addAll(walletOptions(config))
                allOptions.addAll(currencyOptions(config))
                // Reader availability comes from the login cache, not the account config, so a
                // login emission alone can change this entry.
                allOptions.addAll(readerOptions(cacheResult))
                allOptions.addAll(flagOptions(this))
                allOptions.addAll(sensorOptions(config))
                allOptions.addAll(printOptions(config))
                Result.Success(allOptions)
            }
        }


    /**
     * Refetched on every authentication emission; the authenticated value itself is not inspected.
     */
    val beforeCardPaymentOptions: LiveData<Result<ErrorModel, List<PaymentOptionKind.Card>>> =
        service.getAuthenticated().unwrap().switchMap { authenticated ->
            buildLiveData(this)
        }
}
