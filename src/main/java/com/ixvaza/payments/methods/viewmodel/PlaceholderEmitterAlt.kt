/*
 * Sets the given live data to a newly created Placeholder whenever invoked.
 */
package com.ixvaza.payments.methods.viewmodel

import o.Placeholder
import o.TripleSourceLiveData

internal class PlaceholderEmitterAlt(private val liveData: TripleSourceLiveData<Placeholder>) : () -> Unit {
    override fun invoke() {
        liveData.value = Placeholder()
    }
}
