package com.ixvaza.payments.termsandconditions.implementation.navigation

import com.ixvaza.payments.termsAndConditionsPublic.TermsAndConditionsNavigation
import com.ixvaza.payments.termsandconditions.implementation.ui.PaymentsTermsAndConditionsActivity
import o.IntentBuilder

internal class ToTermsAndConditionsNavigation : TermsAndConditionsNavigation {
    override fun getTermsAndConditionsIntent(): IntentBuilder = PaymentsTermsAndConditionsActivity.intentBuilder
}
