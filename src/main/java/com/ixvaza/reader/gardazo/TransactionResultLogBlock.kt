/*
 * Turns a transaction result and its TLV list into a one-argument log callback that attaches a
 * TransactionResultLowerLogBlock child, built from the same result and TLVs, to the given
 * LogElement.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult


import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class TransactionResultLogBlock(
    private val result: GardazoTransactionResult,
    private val tlvs: List<Tlv>)
    : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(p1:LogElement): Unit {
        p1.withChild(TransactionResultLowerLogBlock(result,tlvs))
        return Unit
    }

}
