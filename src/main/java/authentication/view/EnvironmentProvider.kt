/*
 * Returns the Environment resolved from Koin through the wrapped ComponentCallbacks, looked up
 * again on each invoke().
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.network.host.Environment


import org.koin.android.ext.android.get

internal class EnvironmentProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Environment> {
    
    override fun invoke(): Environment {
        return callbacks.get<Environment>(null, null);
    }
}
