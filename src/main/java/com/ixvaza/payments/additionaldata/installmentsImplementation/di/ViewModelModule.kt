/*
 * Registers a Koin factory that builds an InstallmentsViewModel from caller-supplied data and an
 * injected analytics dependency.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.di

import com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel.InstallmentsViewModel
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import org.koin.dsl.module

val viewModelModule = module {
    // Callers must pass the InstallmentRequiredData as a lookup parameter, while analytics is
    // resolved from the graph.
    factory { (installmentRequiredData: InstallmentRequiredData) ->
        InstallmentsViewModel.create(
            installmentsRequiredData = installmentRequiredData,
            analytics = get()
        )
    }
}
