/*
 * Turns each national ID string from upstream into a Boolean that says whether it is long enough.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

public class NationalIdCollector(private val downstream: FlowCollector<Boolean>, private val model: NationalIdViewModel):FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The check reads the model's nationalIdMinLength on every emit, e.g. min 7 maps "123456"
        // to false and "1234567" to true.
        downstream.emit(value.length >= model.nationalIdMinLength)
    }
}
