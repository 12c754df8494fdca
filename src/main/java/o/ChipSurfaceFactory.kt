package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for PaymentAdditionalDataCvvViewModel; index 0 must be the Int CVV length, passed together
 * with the analytics logger.
 */
internal object ChipSurfaceFactory : (Scope, ParametersHolder) -> PaymentAdditionalDataCvvViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentAdditionalDataCvvViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): PaymentAdditionalDataCvvViewModel {
        val defStyle = params.get<Int>(0)
        val analyticsLogger = koinScope.get<AnalyticsLogger>()

        return PaymentAdditionalDataCvvViewModel.create(defStyle, analyticsLogger)
    }
}
