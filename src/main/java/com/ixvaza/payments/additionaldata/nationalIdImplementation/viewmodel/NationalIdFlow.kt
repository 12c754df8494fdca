/*
 * A cold Flow<Boolean> that re-emits its upstream ID strings as length checks by routing them
 * through NationalIdCollector.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NationalIdFlow(private val upstream: Flow<String>, private val model: NationalIdViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new upstream collection with its own NationalIdCollector.
        upstream.collect(NationalIdCollector(collector,model))
    }
}
