package com.model.ixvaza.model.reader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Update a reader (job 17): reader versions compare number by number, and a missing part counts as zero. */
class ReaderVersionNumberTest {

    private fun v(version: String) = ReaderVersionNumber(version)

    @Test
    fun versionsCompareByTheirFirstDifferingNumberAndMissingPartsCountAsZero() {
        assertTrue(v("1.10") > v("1.9"))
        assertTrue(v("2.0.1") < v("10"))
        assertEquals(0, v("1.2").compareTo(v("1.2.0")))
    }
}
