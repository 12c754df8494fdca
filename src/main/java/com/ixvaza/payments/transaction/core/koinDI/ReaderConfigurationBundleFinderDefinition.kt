/*
 * Koin definition that builds a ReaderConfigurationBundleFinder from five collaborators looked up
 * in the same Koin scope: a directory provider, a file-wrapper factory, a bundle deserializer, a
 * zip handler and a file-name validator. All five must be resolvable from that scope whenever the
 * finder is created.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.DirectoryProvider
import com.ixvaza.cps.others.io.FileNameValidator
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.others.io.ZipFileHandler
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleDeserializer


import support.ClassReferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object ReaderConfigurationBundleFinderDefinition : Function2<Scope, ParametersHolder, ReaderConfigurationBundleFinder?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): ReaderConfigurationBundleFinder {
      // Each dependency is resolved by class reference with both remaining arguments null, then
      // cast to its type. A result of another type, or null, makes the cast throw. The argument
      // order must match the finder's constructor.
      return ReaderConfigurationBundleFinder(definition.resolve(ClassReferences.referenceOf(DirectoryProvider::class.java),
      null, null) as DirectoryProvider, definition.resolve(ClassReferences.referenceOf(FileWrapperFactory::class.java),
      null, null) as FileWrapperFactory, definition.resolve(ClassReferences.referenceOf(ConfigurationBundleDeserializer::class.java),
      null, null) as ConfigurationBundleDeserializer, definition.resolve(ClassReferences.referenceOf(ZipFileHandler::class.java),
      null, null) as ZipFileHandler, definition.resolve(ClassReferences.referenceOf(FileNameValidator::class.java),
      null, null) as FileNameValidator)
   }
}
