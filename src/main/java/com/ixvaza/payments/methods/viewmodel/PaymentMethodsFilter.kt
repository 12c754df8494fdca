/*
 * Filters the payment methods for display: it drops every method whose type appears in the
 * excluded type list, passes the rest through the view model's NFC check, and publishes the
 * outcome.
 */
package com.ixvaza.payments.methods.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.ixvaza.model.MaterialLoginData
import o.ReaderState

internal class PaymentMethodsFilter(
    private val liveData: MediatorLiveData<List<PaymentMethod>>,
    private val viewModel: PaymentMethodsViewModel
) : (
    ArrayList<PaymentMethod>,
    List<PaymentMethod.Type>,
    List<ReaderState.Card>,
    MaterialLoginData
) -> Unit {
    /**
     * Example: methods of types A, B and C with exclusions [B] leave A and C, in their original
     * order, for the NFC step.
     */
    override fun invoke(
        methods: ArrayList<PaymentMethod>,
        tipsFromBlockers: List<PaymentMethod.Type>,
        readerErrorOptions: List<ReaderState.Card>,
        login: MaterialLoginData
    ) {
        // Keeps only the methods whose type is not in the excluded list
        liveData.value = viewModel.disableTOPIfNfcIsNotAvailable(methods.filter { method -> !tipsFromBlockers.contains(method.type) })
    }
}
