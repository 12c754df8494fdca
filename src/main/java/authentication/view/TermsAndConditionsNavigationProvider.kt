/*
 * Returns the TermsAndConditionsNavigation from the terms_and_conditions package, resolved from
 * Koin through the ComponentCallbacks on each invoke(). It is a different type from
 * TermsAndConditionNavigation.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.terms_and_conditions.TermsAndConditionsNavigation


import org.koin.android.ext.android.get

internal class TermsAndConditionsNavigationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<TermsAndConditionsNavigation> {
    
    override fun invoke(): TermsAndConditionsNavigation {
        return callbacks.get<TermsAndConditionsNavigation>(null, null);
    }
}
