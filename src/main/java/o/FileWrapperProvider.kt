package o

import com.ixvaza.cps.others.io.FileWrapperFactory

internal object FileWrapperProvider : (getDescriptionBytes, getColorStateListFromResource) -> FileWrapperFactory {
    override fun invoke(bytes: getDescriptionBytes, resource: getColorStateListFromResource): FileWrapperFactory {
        return FileWrapperFactory(BiometricUtilDefaultImpls.isValidPerfMetric(bytes))
    }
}
