/*
 * Koin definition that answers FileWrapperFactory requests by passing
 * BiometricUtilDefaultImpls.isValidPerfMetric of the requesting scope to the factory's
 * constructor; the parameters holder is never read.
 */
package o

import com.ixvaza.cps.others.io.FileWrapperFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object FileWrapperProvider : (Scope, ParametersHolder) -> FileWrapperFactory {
    override fun invoke(bytes: Scope, resource: ParametersHolder): FileWrapperFactory {
        return FileWrapperFactory(BiometricUtilDefaultImpls.isValidPerfMetric(bytes))
    }
}
