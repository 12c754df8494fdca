package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for ChipSurfaceViewModel; index 0 must be an Int style passed together
 * with the analytics logger.
 */
internal object ChipSurfaceFactory : (Scope, ParametersHolder) -> ChipSurfaceViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ChipSurfaceViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): ChipSurfaceViewModel {
        val defStyle = params.get<Int>(0)
        val analyticsLogger = koinScope.get<AnalyticsLogger>()

        return ChipSurfaceViewModel.create(defStyle, analyticsLogger)
    }
}
