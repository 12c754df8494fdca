/*
 * Resolves TermsAndConditionNavigation from the featureTermsAndConditionsPublic package through
 * Koin and the given ComponentCallbacks. A separate provider serves the similarly named
 * TermsAndConditionsNavigation type.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation


import org.koin.android.ext.android.get

internal class TermsAndConditionNavigationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<TermsAndConditionNavigation> {
    
    override fun invoke(): TermsAndConditionNavigation {
        return callbacks.get<TermsAndConditionNavigation>(null, null);
    }
}
