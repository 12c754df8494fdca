/*
 * Resolves a NavigationTarget.Default from Koin through the ComponentCallbacks. It passes
 * createParams as the parameters supplier, so the definition receives the ParametersHolder that
 * function builds.
 */
package authentication.view

import android.content.ComponentCallbacks


import common.NavigationTarget

import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder

internal class NavigationTargetProvider(
    private val callbacks: ComponentCallbacks,
    private val createParams: Function0<ParametersHolder>
) : Function0<NavigationTarget.Default> {
    
    override fun invoke(): NavigationTarget.Default {
        return callbacks.get<NavigationTarget.Default>(null, createParams::invoke);
    }
}
