package o

import com.ixvaza.core.security.integrityverifier.rootbeer.SecureServiceRootbeer
import com.ixvaza.core.security.integrityverifier.service.SecureService
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource

internal object SecureServiceProvider : (getDescriptionBytes, getColorStateListFromResource) -> SecureService {
    override fun invoke(bytes: getDescriptionBytes, resource: getColorStateListFromResource): SecureService {
        return SecureServiceRootbeer(BiometricUtilDefaultImpls.isValidPerfMetric(bytes))
    }
}
