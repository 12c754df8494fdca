/*
 * Declares a single method that builds a ReaderConfigurator from a file wrapper factory and a
 * configuration bundle finder, and may return null.
 */
package com.ixvaza.payments.transaction.transaction.reader.configuration

import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.model.configuration.ReaderConfigurator

interface ReaderConfigurationFiles {

    fun getConfigurator(
        factory: FileWrapperFactory,
        bundleFinder: ReaderConfigurationBundleFinder
    ): ReaderConfigurator?

}
