package com.ixvaza.payments.receipt.send.di

import com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptForm
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Registers the send-receipt view model and form with the dependency container.
 */
val viewModelModule: Module = module {
    // The first definition parameter is the id the receipt is sent for
    viewModel { (id: String) ->
        SendReceiptViewModel.create(
            get(),
            id,
            get(),
            get()
        )
    }

    // A factory, so each injection gets a new form rather than a shared one.
    factory { SendReceiptForm() }
}
