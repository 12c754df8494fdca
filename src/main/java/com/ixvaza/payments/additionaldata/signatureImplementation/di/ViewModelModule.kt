/*
 * Registers Koin factories for the signature screen, so each injection gets a fresh
 * SignatureViewModel built from resolved dependencies, the caller's signature data and the
 * transaction configuration's certificateNotAfter value.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import com.model.ixvaza.config.AppConfiguration
import o.BitmapEncoder
import org.koin.dsl.module

val viewModelModule = module {

    // The signature data is passed in as the first definition parameter.
    factory { (data: SignatureRequiredData) ->
        SignatureViewModel.create(
            get(),
            data,
            get(),
            get(),
            get<AppConfiguration>().transactionConfiguration.certificateNotAfter
        )
    }

    // Every request also gets its own new BitmapEncoder.
    factory {
        BitmapEncoder()
    }
}
