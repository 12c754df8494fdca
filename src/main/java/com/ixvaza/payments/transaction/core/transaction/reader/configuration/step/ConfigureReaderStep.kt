/*
 * Configures a reader as one step of a reader setup sequence that cannot be aborted. configure
 * builds a configurator from the held configuration files, using the file wrapper factory and
 * bundle finder, then passes it to the reader. On failure, the returned LiveData operation's
 * ReaderError is wrapped together with the reader.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfigurationFiles
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader
import kotlin.Unit

class ConfigureReaderStep(
    internal val configurationFiles: ReaderConfigurationFiles,
    val reader: Reader,
    private val fileWrapperFactory: FileWrapperFactory,
    private val bundleFinder: ReaderConfigurationBundleFinder,
): ReaderConfigurationStep {

    fun getConfigurationFiles() = configurationFiles

    fun configure(): LiveData<Operation<Error, Unit>> {
        // configure requires the files to yield a configurator; a null result throws
        // NullPointerException here before the reader is touched.
        val configuration = configurationFiles.getConfigurator(fileWrapperFactory, bundleFinder)!!
        return reader.configureWithConfigurator(configuration)
            .mapValueWhenError { Error(reader, it) }
    }

    /**
     * Keeps the failing reader next to its error so a caller can tell which reader failed.
     */
    data class Error(
        val reader: Reader,
        val error: ReaderError,
    )

    override fun canAbort(): Boolean = false

}
