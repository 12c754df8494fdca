/*
 * Defines a Koin module providing ConfigRepositoryApi, whose TransactionConfigNetworkApi is
 * created through the V4ServiceGenerator viewed as a ServiceGenerator.
 */
@file:JvmName("RepositoryModuleKt")

package com.ixvaza.payments.services.configuration.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.configuration.api.TransactionConfigNetworkApi
import com.ixvaza.payments.services.configuration.repository.ConfigRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    // As a factory, each request builds a new repository and calls createService again.
    factory {
        ConfigRepositoryApi(
            (get<V4ServiceGenerator>() as ServiceGenerator).createService(TransactionConfigNetworkApi::class.java)
        )
    }
}
