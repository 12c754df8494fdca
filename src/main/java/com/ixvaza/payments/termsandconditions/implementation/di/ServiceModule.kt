package com.ixvaza.payments.termsandconditions.implementation.di

import com.ixvaza.payments.termsandconditions.implementation.service.TermsAndConditionsService
import org.koin.dsl.module

// The service the terms screen reads, built on each request from the auth service, the repository
// and the app's coroutine scope.
internal val serviceModule = module {
    factory { TermsAndConditionsService(get(), get(), get()) }
}
