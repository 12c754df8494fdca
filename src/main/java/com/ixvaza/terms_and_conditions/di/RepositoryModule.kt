/*
 * Koin module that builds the terms-and-conditions repository from a Retrofit-style network API
 * made by ServiceGenerator and a HostProvider resolved for the application hosts.
 */
package com.ixvaza.terms_and_conditions.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import com.ixvaza.terms_and_conditions.api.TermsAndConditionsNetworkApi
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepository
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepositoryApi
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

val repositoryModule = module {
    // Factory scope creates a new repository for every injection.
    factory<TermsAndConditionsRepository> {
        val apiClient = get<ServiceGenerator>()
        val networkApi = apiClient.createService(TermsAndConditionsNetworkApi::class.java)
        // The host type goes to HostProvider's definition as a Koin parameter.
        val hostProvider = get<HostProvider> { parametersOf(HostsType.Application) }

        TermsAndConditionsRepositoryApi(networkApi,hostProvider)
    }
}
