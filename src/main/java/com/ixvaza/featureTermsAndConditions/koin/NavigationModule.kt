/*
 * Koin module that supplies ToTermsAndConditionNavigation wherever the public
 * TermsAndConditionNavigation interface is injected.
 */
package com.ixvaza.featureTermsAndConditions.koin

import com.ixvaza.featureTermsAndConditions.navigation.ToTermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import org.koin.dsl.module

val navigationModule = module  {
    // A factory builds a new instance for each request rather than sharing one.
    factory<TermsAndConditionNavigation> {
        ToTermsAndConditionNavigation()
    }
}
