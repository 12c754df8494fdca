package com.ixvaza.payments.receipt.landing.viewmodel

import o.MutableLiveValue
import o.VersionSet

    private class UnitEmitter(
        private val target: MutableLiveValue<Unit>
    ) : (VersionSet) -> Unit {
        /**
         * Only a print request emits; other events leave the target untouched.
         */
        override fun invoke(event: VersionSet) {
            if (event == VersionSet.Printer) {
                target.setValue(Unit)
            }
        }
    }
