/*
 * Koin module that binds the automatic cash-out repository contract to an implementation backed by
 * the AutomaticCashOutApi service.
 */
package com.ixvaza.cashout.automatic.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.cashout.automatic.api.AutomaticCashOutApi
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepository
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepositoryApi
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule: Module = module {
    // A ServiceGenerator must be defined in some loaded module, or resolution fails; createService
    // runs again on every resolution.
    factory<AutoCashOutRepository> { AutoCashOutRepositoryApi(get<ServiceGenerator>().createService(AutomaticCashOutApi::class.java)) }
}
