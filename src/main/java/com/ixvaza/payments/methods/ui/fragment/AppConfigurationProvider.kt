/*
 * Resolves an AppConfiguration from the Koin scope of the given component callbacks, repeating the
 * lookup on every invocation instead of keeping a result.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import com.model.ixvaza.config.AppConfiguration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AppConfigurationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppConfiguration {
    override fun invoke(
    ): AppConfiguration {
        // A null qualifier or parameters lambda gives an unqualified, parameterless lookup.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
