package com.ixvaza.featureTermsAndConditions.koin

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepository
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    // The ServiceGenerator must already be bound in another loaded module; each injection builds a
    // new repository around it.
    factory<TermsAndConditionsRepository> { TermsAndConditionsRepositoryApi(get<ServiceGenerator>()) }
}
