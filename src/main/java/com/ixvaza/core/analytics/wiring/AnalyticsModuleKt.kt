package com.ixvaza.core.analytics.wiring

import org.koin.core.module.Module as DependencyModule

public val firebaseWiringModule: DependencyModule =
    DependencyModule(false).also { AnalyticsModuleInitializer.INSTANCE.invoke(it) }

public val initializingAnalyticsModule: DependencyModule =
    DependencyModule(false).also { InitializingAnalyticsModuleLambda.instance.invoke(it) }

public val userPropertyAnalyticsModule: DependencyModule =
    DependencyModule(false).also { UserPropertyAnalyticsModuleLambda.instance.invoke(it) }
