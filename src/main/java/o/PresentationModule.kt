package o

import org.koin.core.module.Module

// The view models' module, as the module list loads it; filled in by IterableSubscriptionConfigurer.
val presentationModule: Module = Module(false).apply(IterableSubscriptionConfigurer)
