/*
 * Koin module that supplies the recharges services repository interface through an implementation
 * built on an injected ServiceGenerator.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureRechargesPaymentWebview.data.RechargesServicesRepositoryImpl
import com.ixvaza.featureRechargesPaymentWebview.data_access.RechargesServicesRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Each injection builds a new repository; get fails at resolution time unless some loaded
    // module defines a ServiceGenerator.
    factory<RechargesServicesRepository> { RechargesServicesRepositoryImpl(get<ServiceGenerator>()) }
}
