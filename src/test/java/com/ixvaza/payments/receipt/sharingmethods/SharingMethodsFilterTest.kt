package com.ixvaza.payments.receipt.sharingmethods

import o.ReaderType
import o.ReceiptConfig
import o.VersionSet
import org.junit.Assert.assertEquals
import org.junit.Test

/** Receipts: which ways of sending the receipt are offered depends on the receipt flow and, for the smart POS ones, on the reader. */
class SharingMethodsFilterTest {
    private val methods = listOf(VersionSet.Sms, VersionSet.Email, VersionSet.Printer)

    @Test
    fun theNewReceiptOffersItsOwnMethodsAndTheSmartPosOnesOnlyOnASmartPos() {
        assertEquals(listOf(VersionSet.Email), SharingMethodsFilter.filter(methods, ReaderType.MPOS, ReceiptConfig.V4))
        assertEquals(listOf(VersionSet.Email, VersionSet.Printer), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.V4))
        assertEquals(listOf(VersionSet.Email, VersionSet.Printer), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.SmartPos))
    }

    @Test
    fun theLegacyReceiptOffersTheLegacyMethodsWhateverTheReader() {
        assertEquals(listOf(VersionSet.Sms, VersionSet.Email), SharingMethodsFilter.filter(methods, ReaderType.SMARTPOS, ReceiptConfig.Legacy))
    }
}
