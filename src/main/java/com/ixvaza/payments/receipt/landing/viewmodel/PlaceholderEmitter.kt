/*
 * Turns each Unit event into a new Placeholder written to the target, one per call.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import o.MutableLiveValue
import o.Placeholder

    private class PlaceholderEmitter(
        private val target: MutableLiveValue<Placeholder>
    ) : (Unit) -> Unit {
        override fun invoke(ignored: Unit) = target.setValue(Placeholder())
    }
