package o

import org.koin.core.module.Module

internal object ScreenRegistrar : (Module) -> Unit {

    override fun invoke(registry: Module) {
        // Registers the onboarding IntentResolver as a single instance, created once on the first request.
        registry.single<IntentResolver>(definition = DependencyResolver)
    }
}
