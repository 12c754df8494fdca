package com.ixvaza.model

import o.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Test

/** An installment plan without a total of its own (InstallmentsDeserializer sets -1 when the plan has none) costs the sale's total. */
class InstallmentTest {

    @Test
    fun withoutItsOwnTotalThePlanCostsTheSaleTotal() {
        assertEquals(100.0, Installment(3, BundleKeys.InstallmentType.NONE).getTotalPrice(100.0), 0.0)
        assertEquals(100.0, Installment(3, 34.0, -1.0, BundleKeys.InstallmentType.INTEREST).getTotalPrice(100.0), 0.0)

        val withTotal = Installment(3, 40.0, -1.0, BundleKeys.InstallmentType.INTEREST).apply { setTotalAmount(120.0) }
        assertEquals(120.0, withTotal.getTotalPrice(100.0), 0.0)
    }
}
