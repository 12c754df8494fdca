/*
 * Koin definition that answers SecureService requests with a SecureServiceRootbeer built from
 * BiometricUtilDefaultImpls.isValidPerfMetric applied to the requesting scope; the parameters
 * holder is not read.
 */
package o

import com.ixvaza.core.security.integrityverifier.rootbeer.SecureServiceRootbeer
import com.ixvaza.core.security.integrityverifier.service.SecureService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SecureServiceProvider : (Scope, ParametersHolder) -> SecureService {
    override fun invoke(bytes: Scope, resource: ParametersHolder): SecureService {
        return SecureServiceRootbeer(BiometricUtilDefaultImpls.isValidPerfMetric(bytes))
    }
}
