package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import support.LambdaBase
import kotlin.Unit as UnitValue

internal class TransactionResultLogAction(
    private val result: GardazoTransactionResult,
    private val list: List<Tlv>,
) : LambdaBase(1),
    Function1<LogElement, UnitValue> {
    override fun invoke(element: LogElement): UnitValue {
        element.withChild(TransactionResultChildLogAction(result, list))
        return UnitValue
    }
}
