package com.ixvaza.terms_and_conditions

import o.IntentBuilder

/**
 * Opens the terms and conditions that the user has to accept.
 */
interface TermsAndConditionsNavigation {
    fun getTermsAndConditionsIntent(): IntentBuilder
}
