package com.ixvaza.payments.external.webview.di

import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.webview.viewmodel.PaymentWebviewViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module {
    // The request is passed as the first definition parameter
    factory { (request: ExternalPaymentRequest) ->
        PaymentWebviewViewModel.create(request, get(), get(), get())
    }
}
