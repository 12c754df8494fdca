/*
 * No-argument action that writes a new Placeholder into the given TripleSourceLiveData on each
 * call.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import o.Placeholder
import o.TripleSourceLiveData

    private class ResetPlaceholderAction(private val target: TripleSourceLiveData<Placeholder>): () -> Unit {
        override fun invoke() = target.setValue(Placeholder())
    }
