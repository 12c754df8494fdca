package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.ZipFileHandler
import o.ParametersHolder
import o.ServiceScope

/**
 * Each resolution creates a new handler with no dependencies.
 */
internal val ZipFileHandlerDefinition: ServiceScope.(ParametersHolder) -> ZipFileHandler = {
    ZipFileHandler()
}
