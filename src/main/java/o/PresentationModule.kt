package o

import org.koin.core.module.Module as Pad

// The view models' module, as the module list loads it; filled in by IterableSubscriptionConfigurer.
val presentationModule: Pad = Pad(false).apply(IterableSubscriptionConfigurer)
