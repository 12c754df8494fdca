package o

import com.ixvaza.cps.others.io.FileWrapperFactory
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource

internal object FileWrapperProvider : (getDescriptionBytes, getColorStateListFromResource) -> FileWrapperFactory {
    override fun invoke(bytes: getDescriptionBytes, resource: getColorStateListFromResource): FileWrapperFactory {
        return FileWrapperFactory(BiometricUtilDefaultImpls.isValidPerfMetric(bytes))
    }
}
