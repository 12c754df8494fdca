/*
 * Sets the given live data to true each time it is invoked.
 */
package com.ixvaza.payments.methods.viewmodel

import o.TripleSourceLiveData

internal class BooleanTrueSetter(private val liveData: TripleSourceLiveData<Boolean>) : () -> Unit {
    override fun invoke() {
        liveData.value = true
    }
}
