package com.ixvaza.payments.receipt.sharingmethods

import o.ReaderType
import o.ReceiptConfig
import o.VersionSet
import org.junit.Assert.assertEquals
import org.junit.Test

/** Receipts: which ways of sending the receipt are offered depends on the receipt flow and, for the smart POS ones, on the reader. */
class SharingMethodsFilterTest {
    private val methods = listOf(VersionSet.LegacyOnly, VersionSet.LegacyAndV4, VersionSet.SmartPosOnly)

    @Test
    fun theNewReceiptOffersItsOwnMethodsAndTheSmartPosOnesOnlyOnASmartPos() {
        assertEquals(listOf(VersionSet.LegacyAndV4), SharingMethodsFilter.filter(methods, ReaderType.MPOS, ReceiptConfig.V4))
        assertEquals(listOf(VersionSet.LegacyAndV4, VersionSet.SmartPosOnly), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.V4))
        assertEquals(listOf(VersionSet.LegacyAndV4, VersionSet.SmartPosOnly), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.SmartPos))
    }

    @Test
    fun theLegacyReceiptOffersTheLegacyMethodsWhateverTheReader() {
        assertEquals(listOf(VersionSet.LegacyOnly, VersionSet.LegacyAndV4), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.Legacy))
    }
}
