package com.ixvaza.payments.transaction.core.koinDI

import com.telvavel.ixvaza.logging.NetworkMessageLogger
import org.koin.core.parameter.ParametersHolder as DependencyParameters
import org.koin.core.scope.Scope as DependencyScope

internal object MessageLoggerProvider : Function2<DependencyScope, DependencyParameters, NetworkMessageLogger> {
    override fun invoke(scope: DependencyScope, parameters: DependencyParameters): NetworkMessageLogger {
        return NetworkMessageLogger(50)
    }
}
