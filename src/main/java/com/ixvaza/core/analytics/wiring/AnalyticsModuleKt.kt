/*
 * Builds three Koin modules when the file loads, each not created at start, and hands each to its
 * own initializer lambda to register definitions.
 */
package com.ixvaza.core.analytics.wiring

import org.koin.core.module.Module

public val firebaseWiringModule: Module =
    Module(false).also { AnalyticsModuleInitializer.INSTANCE.invoke(it) }

public val initializingAnalyticsModule: Module =
    Module(false).also { InitializingAnalyticsModuleLambda.instance.invoke(it) }

public val userPropertyAnalyticsModule: Module =
    Module(false).also { UserPropertyAnalyticsModuleLambda.instance.invoke(it) }
