package com.ixvaza.payments.receipt.landing.viewmodel

import o.MutableLiveValue
import o.ValueHolder
import o.VersionSet

    private class RefNumberUpdater(
        private val target: MutableLiveValue<ValueHolder<String>>,
        private val viewModel: ReceiptLandingViewModel
    ) : (VersionSet) -> Unit {
        /**
         * Only an e-mail request writes to the target; any other event is ignored.
         */
        override fun invoke(event: VersionSet) {
            if (event == VersionSet.Email) {
                // Reads the view model's ref number at event time, wrapped in a holder.
                target.setValue(ValueHolder(viewModel.refNumber))
            }
        }
    }
