package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Gson adapters of the recharges web view feature. Its answer (RechargesServicesModel, the page
 * address) needs none: Gson maps its fields by name.
 */
val gsonAdapterApplierModule: Module = module { }
