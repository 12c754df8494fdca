package o

import com.ixvaza.cashout.automatic.di.navigationModule as automaticCashoutNavigationModule
import com.ixvaza.cashout.automatic.di.repositoryModule as automaticCashoutRepositoryModule
import com.ixvaza.cashout.automatic.di.serviceModule as automaticCashoutServiceModule
import com.ixvaza.cashout.automatic.di.viewModelModule as automaticCashoutViewModelModule
import com.ixvaza.selfManagment.di.navigationModule as selfManagmentNavigationModule
import com.ixvaza.feature.activityNavigation.navigation.ActivityNavigation
import com.ixvaza.featurePaymentSuccessPublic.PaymentSuccessNavigation
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Modules of the screens that no feature provider loads: their models, the e-invoicing login, the automatic cash-out
 * (the settings screen opens it), the navigation of the self-management screens (its provider lists only its view
 * models, services and repository), the payment success screen's navigation (the pay-with-ID code step asks for it),
 * the splash's (a tapped push notification opens it) and the signature screen's (the history detail opens it).
 */
object FeatureModulesProvider {
    val externalModule: List<Module>
        get() = listOf(
            factoryModule, billLoginModule,
            automaticCashoutNavigationModule, automaticCashoutViewModelModule, automaticCashoutServiceModule,
            automaticCashoutRepositoryModule,
            selfManagmentNavigationModule, paymentSuccessModule, screenNavigationModule
        )

    private val paymentSuccessModule = module { factory<PaymentSuccessNavigation> { PaymentSuccessNavigationImpl() } }

    private val screenNavigationModule = module {
        factory<ActivityNavigation> { SplashNavigator() }
        factory<SignatureIntentSource> { SignatureIntentFactory() }
    }
}
