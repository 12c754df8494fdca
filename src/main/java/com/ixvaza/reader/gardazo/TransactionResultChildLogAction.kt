/*
 * Logs a transaction result and its TLV list by adding a lower child to a LogElement;
 * TransactionResultFieldsLogAction then writes both as sensitive entries.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import support.LambdaBase
import kotlin.Unit

internal class TransactionResultChildLogAction(
    private val result: GardazoTransactionResult,
    private val list: List<Tlv>,
) : LambdaBase(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement): Unit {
        element.withLowerChild(TransactionResultFieldsLogAction(result, list))
        return Unit
    }
}
