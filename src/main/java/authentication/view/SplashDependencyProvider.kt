/*
 * Looks up a SplashDependency in Koin through the stored ComponentCallbacks each time it is
 * called, without qualifier or parameters.
 */
package authentication.view

import android.content.ComponentCallbacks


import common.SplashDependency

import org.koin.android.ext.android.get

internal class SplashDependencyProvider(
    private val callbacks: ComponentCallbacks
) : Function0<SplashDependency> {
    
    override fun invoke(): SplashDependency {
        return callbacks.get<SplashDependency>(null, null);
    }
}
