/*
 * Koin definition that builds a FileWrapperFactory from the Android context registered with the
 * calling Koin scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.FileWrapperFactory


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object FileWrapperFactoryDefinition : Function2<Scope, ParametersHolder, FileWrapperFactory?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): FileWrapperFactory {
      // androidContext() throws when Koin was started without an Android context, so that context
      // must be registered before this definition is first resolved.
      return FileWrapperFactory(definition.androidContext())
   }
}
