package o

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope

class PadTypeProvider(
    private val service: AuthService,
    depositViewModel: PadTypeAccount,
    loginViewModel: PadTypeLogin,
    private val padType: PadTypeRepository,
    private val flag: Boolean,
    private val scope: CoroutineScope
) : PageProvider {

    companion object {

        /**
         * Reads the constructor flag, which is why it takes the provider rather than the config.
         */
        private fun flagOptions(provider: PadTypeProvider): List<PaymentOptionKind> {
            val options = mutableListOf<PaymentOptionKind>()
            if (provider.flag) { options.add(PaymentOptionKind.Flag) }
            return options
        }

        private fun currencyOptions(config: CurrencyConfig): List<PaymentOptionKind> {
            val options = mutableListOf<PaymentOptionKind>()
            if (config.currencyEnabled) { options.add(PaymentOptionKind.Currency) }

            return options
        }

        private fun readerOptions(cacheResult: CacheHitResult): List<PaymentOptionKind> {
            val options = arrayListOf<PaymentOptionKind>()
            if (cacheResult.settings.readerEnabled) {
                options.add(PaymentOptionKind.Reader)
            }
            return options
        }

        private fun printOptions(config: CurrencyConfig): List<PaymentOptionKind> {
            val options = arrayListOf<PaymentOptionKind>()
            if (config.printEnabled) {
                options.add(PaymentOptionKind.Print)
            }
            return options
        }

        /**
         * One Wallet entry per configured wallet, in config order; an empty wallet list adds
         * nothing.
         */
        private fun walletOptions(config: CurrencyConfig): List<PaymentOptionKind> {
            val options = config.wallets.map { wallet ->
                PaymentOptionKind.Wallet(wallet)
            }

            return options
        }

        private fun sensorOptions(config: CurrencyConfig): List<PaymentOptionKind> {
            val sensor = mutableListOf<PaymentOptionKind>()
            if (config.sensor.isEnabled()) {
                sensor.add(PaymentOptionKind.Sensor)
            }
            return sensor
        }

        /**
         * Each call starts a fresh fetch in the provider's scope; an error maps to an ErrorModel
         * whose handler expires the session.
         */
        private fun buildLiveData(provider: PadTypeProvider): LiveData<Result<ErrorModel, List<PaymentOptionKind.Remote>>> {
            return launchLiveData(provider.scope) {
                val response = provider.padType.fetchOptions()
                postValue(response.toResult { error ->
                    error.toErrorModel {
                        provider.service.expireSession()
                    }
                })
            }
        }
    }

    // Rebuilt whenever the account data or the login data emits.
    override val pages: LiveData<Result<ErrorModel, List<PaymentOptionKind>>> =
        depositViewModel.accountData.unwrap().switchMapValue { config ->
            loginViewModel.loginData.unwrap().mapToResult { cacheResult ->
                val allOptions = ArrayList<PaymentOptionKind>()
                // The default remote option always comes first, so the list is never empty even
                // when every flag is off and there are no wallets.
                allOptions.add(PaymentOptionKind.Remote.Default)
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
                allOptions
            }
        }


    /**
     * Refetched on every authentication emission; the authenticated value itself is not inspected.
     */
    val pageOptions: LiveData<Result<ErrorModel, List<PaymentOptionKind.Remote>>> =
        service.getAuthenticated().unwrap().switchMapValue { authenticated ->
            buildLiveData(this)
        }
}
