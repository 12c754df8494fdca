/*
 * Logs the string held in a shared Ref.ObjectRef as a child entry. The value is read when invoke
 * runs, so later writes to the ref show up.
 */
package reader

import com.ixvaza.logger.context.LogElement
import kotlin.jvm.internal.Ref
import support.LambdaBase as getGCoreServiceId

internal class NestedValueLogger(
    private val valueRef: Ref.ObjectRef<String>,
) : getGCoreServiceId(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logRef(element)
    }

    fun logRef(element: LogElement) {
        element.withChild {
            log("84: ${valueRef.element}")
        }
    }
}
