package com.ixvaza.featureTermsAndConditionsPublic

import o.IntentBuilder

/**
 * Public entry to the terms and conditions screen for the login terms or one feature's terms.
 */
interface TermsAndConditionNavigation {
    fun getTermsAndConditionIntent(type: TermsAndConditionType): IntentBuilder
}
