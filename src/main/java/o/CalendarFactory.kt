package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for CalendarViewModel; it takes no parameters and needs only the
 * analytics logger.
 */
internal object CalendarFactory : (Scope, ParametersHolder) -> CalendarViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): CalendarViewModel {

        return CalendarViewModel.create(koinScope.get<AnalyticsLogger>())

    }
}
