package o

import com.ixvaza.onboarding.appOnboarding.AppOnBoardingNavigation
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.OnBoardingInternetConnectionNavigation
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.repository.core.disk.DiskIO
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each dependency is fetched from the Koin scope when the single is first created; any missing
 * definition makes that lookup fail. The order of the arguments must match the constructor of
 * OnboardingIntentResolver, and the parameters passed in are not used.
 */
internal object DependencyResolver : (Scope, ParametersHolder) -> OnboardingIntentResolver {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingIntentResolver =
        OnboardingIntentResolver(
            scope.get<DiskIO>(),
            scope.get<ConnectionFinder>(),
            scope.get<AppOnBoardingNavigation>(),
            scope.get<PrinterInstructionsNavigation>(),
            scope.get<OnBoardingInternetConnectionNavigation>(),
        )
}
