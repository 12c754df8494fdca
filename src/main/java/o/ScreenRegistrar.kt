package o

import org.koin.core.module.Module

internal object ScreenRegistrar : (Module) -> Unit {

    override fun invoke(registry: Module) {
        // Registers OnBoardingScreenOtp as a single instance, created once on the first request.
        registry.single<OnBoardingScreenOtp>(definition = DependencyResolver)
    }
}
