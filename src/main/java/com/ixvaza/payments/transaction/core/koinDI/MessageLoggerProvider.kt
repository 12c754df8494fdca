/*
 * Koin definition function that ignores both scope and parameters and returns a new
 * NetworkMessageLogger built with the fixed argument 50 on every call.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.telvavel.ixvaza.logging.NetworkMessageLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageLoggerProvider : Function2<Scope, ParametersHolder, NetworkMessageLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkMessageLogger {
        return NetworkMessageLogger(50)
    }
}
