/*
 * Builds a DirectoryProvider from the Android context held by the Koin scope, for any class that
 * resolves DirectoryProvider.
 */
package com.ixvaza.featureReaderConfig.di

import android.content.Context
import com.ixvaza.cps.others.io.DirectoryProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CpsDirectoryProviderDefinition : Function2<Scope, ParametersHolder, DirectoryProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectoryProvider {
        // get the dependencies
        val context: Context = scope.androidContext()

        // and pass it to the constructor
        return DirectoryProvider(context)
    }
}
