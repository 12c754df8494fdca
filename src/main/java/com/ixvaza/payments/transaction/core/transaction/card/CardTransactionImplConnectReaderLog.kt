package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep

import support.LambdaBase as ArityLambda
import support.NullChecks
import kotlin.Unit

internal class CardTransactionImplConnectReaderLog(
    private val step: ConnectReaderStep,
) : ArityLambda(1), Function1<LogElement, Unit> {

    override fun invoke(it: LogElement): Unit {
        NullChecks.checkParameterNotNull(it, "")
        it.withLowerChild(CardTransactionImplReaderLogEntry(step))
        return Unit
    }

}
