/*
 * Resolves an AppConfiguration from Koin through the given ComponentCallbacks each time it is
 * invoked, with no qualifier and no parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.model.ixvaza.config.AppConfiguration


import org.koin.android.ext.android.get

internal class AppConfigurationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<AppConfiguration> {
    
    override fun invoke(): AppConfiguration {
        return callbacks.get<AppConfiguration>(null, null);
    }
}
