/*
 * Exposes a Koin module whose Gson adapter registrations are applied by
 * GsonAdapterApplierModuleHelper.
 */
package com.ixvaza.payments.services.transaction.start.secure.di

import org.koin.core.module.Module

val gsonAdapterApplierModule: Module = Module(false).also(GsonAdapterApplierModuleHelper)
