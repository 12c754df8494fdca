/*
 * Binds the InstallmentsRepository type to InstallmentsRepositoryApi, which is built on a
 * generated network client.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.installmentsImplementation.api.InstallmentsNetworkApi
import com.ixvaza.payments.services.installmentsImplementation.repository.InstallmentsRepository
import com.ixvaza.payments.services.installmentsImplementation.repository.InstallmentsRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    // Consumers must ask for InstallmentsRepository, and each request builds a new instance.
    factory<InstallmentsRepository> {
        // Resolution fails unless some loaded module supplies a V4ServiceGenerator.
        InstallmentsRepositoryApi(get<V4ServiceGenerator>().createService(InstallmentsNetworkApi::class.java))
    }
}
