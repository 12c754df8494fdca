package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import payment.PaymentAdditionalDataDniViewModel
import org.koin.core.scope.Scope

/**
 * Koin definition function for PaymentAdditionalDataDniViewModel; it takes no parameters and needs only the
 * analytics logger.
 */
internal object CalendarFactory : (Scope, ParametersHolder) -> PaymentAdditionalDataDniViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentAdditionalDataDniViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): PaymentAdditionalDataDniViewModel {

        return PaymentAdditionalDataDniViewModel.create(koinScope.get<AnalyticsLogger>())

    }
}
