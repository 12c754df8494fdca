package reader

import com.ixvaza.logger.context.LogElement
import o.NoSuchProviderException
import support.LambdaBase as getGCoreServiceId

internal class NestedValueLogger(
    private val valueRef: NoSuchProviderException.addByteArrays<String>,
) : getGCoreServiceId(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logRef(element)
    }

    fun logRef(element: LogElement) {
        element.withChild {
            it.log("84: ${valueRef.JCERSAPublicKey}")
        }
    }
}
