package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import support.MutableValueHolder

internal class AbortedStateSetter(
    private val target: MutableValueHolder<ReaderConfiguratorState>
) : (Unit) -> Unit {
    
    override fun invoke(terminated: Unit) {
        target.value = ReaderConfiguratorState.NonRecoverableError(ReaderConfiguratorError.Aborted)
    }
}
