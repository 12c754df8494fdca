package com.ixvaza.payments.termsAndConditionsPublic

import o.IntentBuilder

/**
 * Opens the payments terms and conditions; the screen answers whether they were accepted.
 */
interface TermsAndConditionsNavigation {
    fun getTermsAndConditionsIntent(): IntentBuilder
}
