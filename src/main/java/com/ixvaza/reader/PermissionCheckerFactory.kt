/*
 * Creates a ContextPermissionChecker bound to the scope's Android context each time Koin resolves
 * PermissionChecker, which ReadersModule registers as a factory.
 */
package com.ixvaza.reader

import com.ixvaza.cps.utils.permissions.ContextPermissionChecker
import com.ixvaza.cps.utils.permissions.PermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object PermissionCheckerFactory : (Scope, ParametersHolder) -> PermissionChecker {
    override fun invoke(scoped: Scope, resource: ParametersHolder): ContextPermissionChecker =
        ContextPermissionChecker(scoped.androidContext())
}
