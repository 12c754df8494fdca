package com.ixvaza.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The copy of a user keeps its permissions, its terms and its country. */
class UserTest {

    @Test
    fun copyKeepsTermsPermissionsAndCountry() {
        val user = User()
        user.setTermsURLes("es")
        user.setTermsURLen("en")
        user.setTermsAccepted(true)
        user.setManualEntry(true)
        user.setEditTips(true)
        user.setFeedbackAvailable(true)
        user.setUseDecidirWs(true)
        user.setCountryCodeNumeric("032")

        val copy = User(user)

        assertEquals("es", copy.getTermsURLes())
        assertEquals("en", copy.getTermsURLen())
        assertTrue(copy.getTermsAccepted())
        assertTrue(copy.isManualEntry())
        assertTrue(copy.isEditTips())
        assertTrue(copy.getFeedbackAvailable())
        assertTrue(copy.isUseDecidirWs())
        assertEquals("032", copy.getCountryCodeNumeric())
    }
}
