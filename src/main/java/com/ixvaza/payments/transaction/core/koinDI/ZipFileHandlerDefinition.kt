/*
 * Koin definition that constructs a ZipFileHandler with no arguments, resolving nothing from the
 * scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.io.ZipFileHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ZipFileHandlerDefinition: Scope.(ParametersHolder) -> ZipFileHandler = {
    ZipFileHandler()
}
