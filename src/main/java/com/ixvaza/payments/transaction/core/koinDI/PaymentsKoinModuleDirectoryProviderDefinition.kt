/*
 * Koin definition function that creates a DirectoryProvider from the Android Context registered
 * with the resolving scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.DirectoryProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object PaymentsKoinModuleDirectoryProviderDefinition : (Scope, ParametersHolder) -> DirectoryProvider {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): DirectoryProvider {
        // Koin's androidContext() throws if the application was started without an Android
        // context.
        return DirectoryProvider(scope.androidContext())
    }
}
