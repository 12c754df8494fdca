package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.FileWrapperFactory


import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope
import org.koin.android.ext.koin.androidContext

internal object FileWrapperFactoryDefinition : Function2<DependencyScope, DefinitionParameters, FileWrapperFactory?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): FileWrapperFactory {
      return FileWrapperFactory(definition.androidContext())
   }
}
