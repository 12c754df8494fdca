/*
 * Koin module that binds VoucherConfigRepository to one shared VoucherConfigRepositoryApi
 * instance.
 */
package com.ixvaza.featureVoucherConfig.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureVoucherConfig.repository.VoucherConfigRepository
import com.ixvaza.featureVoucherConfig.repository.VoucherConfigRepositoryApi

import org.koin.dsl.module

val repositoryModule = module {
    // get resolves ServiceGenerator on first creation, and creation fails unless a loaded module
    // provides it.
    single<VoucherConfigRepository> { VoucherConfigRepositoryApi(get<ServiceGenerator>()) }
}
