/*
 * Koin definition function that builds a DiskIOPhoneStore from the scope's Android Context;
 * RepositoryModuleDeclaration registers it as the DiskIO factory.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.repository.core.disk.DiskIOPhoneStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object RepositoryModuleDiskIODefinition : (Scope, ParametersHolder) -> DiskIOPhoneStore {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiskIOPhoneStore {
        return DiskIOPhoneStore(scope.androidContext())
    }
}
