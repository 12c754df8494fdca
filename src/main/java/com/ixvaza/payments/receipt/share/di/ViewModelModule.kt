/*
 * Registers the receipt-share ViewModel with Koin through its create function.
 */
package com.ixvaza.payments.receipt.share.di

import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel

import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val viewModelModule = module {
    // The caller must supply the request as an injection parameter; the other three arguments are
    // resolved by their inferred types.
    viewModel { (request: ReceiptShareRequest) ->
        ReceiptShareViewModel.create(
            request,
            get(),
            get(),
            get()
        )
    }
}
