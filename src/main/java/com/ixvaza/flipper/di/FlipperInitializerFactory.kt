/*
 * Koin definition callback that ignores its scope and parameters and returns a new
 * FlipperInitializerImplementation; the singleton kind it is registered with makes Koin cache the
 * first result.
 */
package com.ixvaza.flipper.di

import com.ixvaza.flipper.FlipperInitializer
import com.ixvaza.flipper.FlipperInitializerImplementation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlipperInitializerFactory : (Scope, ParametersHolder) -> FlipperInitializer {
    override fun invoke(scope: Scope, holder: ParametersHolder): FlipperInitializer {
        return FlipperInitializerImplementation()
    }
}
