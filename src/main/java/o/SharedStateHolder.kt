package o

import org.koin.core.module.Module

/**
 * The app's module (the onboarding IntentResolver that picks the first-run screen), as the module
 * list loads it: built with createdAtStart off and filled through ScreenRegistrar.
 */
val appModule: Module = Module(false).apply { ScreenRegistrar(this) }
