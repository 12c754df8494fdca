package com.ixvaza.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Refund (history detail and AskRefundAmountActivity): the most that can be refunded is the sale's total less the refunds not voided, never below nothing. */
class HistoryOperationTest {

    private fun operation(id: Int, total: Double, canceled: Boolean = false) =
        HistoryOperation().apply { setId(id); setTotal(total); setCanceled(canceled) }

    @Test
    fun whatIsLeftToRefundCountsOnlyTheRefundsNotVoided() {
        val sale = operation(1, 100.0)
        assertEquals(100.0, sale.amountForRefund, 0.0)

        // As RefundUtils.onSuccessRefund files them, under their ids; it too counts only the refunds not canceled.
        sale.refunds["2"] = operation(2, 30.0)
        sale.refunds["3"] = operation(3, 50.0, canceled = true)
        assertEquals(70.0, sale.amountForRefund, 0.0)

        sale.refunds["4"] = operation(4, 90.0)
        assertEquals(0.0, sale.amountForRefund, 0.0)
    }
}
