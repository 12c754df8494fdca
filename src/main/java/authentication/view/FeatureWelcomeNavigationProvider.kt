/*
 * Provides FeatureWelcomeNavigation as a zero-argument function. Each call performs a Koin lookup
 * through the held ComponentCallbacks, with no qualifier or parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation


import org.koin.android.ext.android.get

internal class FeatureWelcomeNavigationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<FeatureWelcomeNavigation> {
    
    override fun invoke(): FeatureWelcomeNavigation {
        return callbacks.get<FeatureWelcomeNavigation>(null, null);
    }
}
