package com.model.ixvaza.checkout

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Refunds and voids (job 15), as RefundFlow asks for them: a reversal is made in the sale's own currency, and a void reverses the sale's whole total. */
class OperationRequestTest {
    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val dollars = DefaultCurrencyProvider.getInstance().getCurrencyFor("USD")
    private val sale = HistoryOperation().apply { setCurrencyCode("ARS"); setTotal(250.0) }

    @Test
    fun aVoidTakesTheWholeTotalAndNoReversalChangesCurrency() {
        val void: OperationRequest.Reversal = OperationRequest.Reversal.Annulment(sale, pesos)
        assertEquals(MaterialMoney(250.0, pesos), void.money)
        assertEquals(MaterialMoney(40.0, pesos), OperationRequest.Reversal.Refund(sale, MaterialMoney(40.0, pesos)).money)

        assertThrows(IllegalArgumentException::class.java) { OperationRequest.Reversal.Refund(sale, MaterialMoney(40.0, dollars)) }
        assertThrows(IllegalArgumentException::class.java) { OperationRequest.Reversal.Annulment(sale, dollars) }
    }
}
