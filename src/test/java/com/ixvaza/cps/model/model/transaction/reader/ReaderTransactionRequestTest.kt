package com.ixvaza.cps.model.model.transaction.reader

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.TransactionType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** A reader's transaction request: equal requests are one key in a hashed set or map. */
class ReaderTransactionRequestTest {

    private fun request() = ReaderTransactionRequest.Builder().withChip().withTransactionType(TransactionType.Sale)
        .withAmount(BigDecimalMoney(BigDecimal("150.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))).build()

    @Test
    fun equalRequestsAreOneEntryOfAHashSet() {
        assertEquals(1, hashSetOf(request(), request()).size)
    }
}
