/*
 * Second definition that builds a DirectoryProvider from the scope's Android context, in the same
 * way as CpsDirectoryProviderDefinition. repositoryModule lists both for the same type.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.others.io.DirectoryProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OthersDirectoryProviderDefinition : Function2<Scope, ParametersHolder, DirectoryProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectoryProvider {
        // get the dependencies
        val context = scope.androidContext()

        // and pass it to the constructor
        return DirectoryProvider(context)
    }
}
