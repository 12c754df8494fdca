/*
 * Adapts the public TermsAndConditionNavigation contract to this module by handing intent creation
 * to TermsAndConditionsActivity.
 */
package com.ixvaza.featureTermsAndConditions.navigation

import com.ixvaza.featureTermsAndConditions.ui.view.TermsAndConditionsActivity
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import o.IntentBuilder

class ToTermsAndConditionNavigation : TermsAndConditionNavigation {

    override fun getTermsAndConditionIntent(type: TermsAndConditionType): IntentBuilder {
        // The type is passed through unchanged, so the activity alone decides how the intent is
        // built.
        return TermsAndConditionsActivity.getIntentBuilder(type)
    }
}
