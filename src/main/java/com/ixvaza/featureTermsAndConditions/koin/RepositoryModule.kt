package com.ixvaza.featureTermsAndConditions.koin

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepository
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepositoryApi
import o.LoginViewModel
import o.dn
import org.koin.dsl.module

val repositoryModule = module {
    // The ServiceGenerator must already be bound in another loaded module; each injection builds a
    // new repository around it.
    factory<TermsAndConditionsRepository> { TermsAndConditionsRepositoryApi(get<ServiceGenerator>()) }
    // The service's o.dn is the session's LoginViewModel (the domain module's definition of that name).
    factory<dn> { get<LoginViewModel>() }
}
