package com.ixvaza.reader

import com.ixvaza.cps.utils.permissions.ContextPermissionChecker
import com.ixvaza.cps.utils.permissions.PermissionChecker
import support.ParametersHolder
import support.Scope
import support.androidContext

internal object PermissionCheckerFactory : (Scope, ParametersHolder) -> PermissionChecker {
    override fun invoke(scoped: Scope, resource: ParametersHolder): ContextPermissionChecker =
        ContextPermissionChecker(scoped.androidContext())
}
