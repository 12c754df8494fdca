/*
 * Logs the Ref's current string after an "84: " prefix. The value is read when invoke runs, not
 * when the logger is built.
 */
package reader

import com.ixvaza.logger.context.LogElement
import kotlin.jvm.internal.Ref

internal class ValueLogger(
    private val elementInfo: Ref.ObjectRef<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.log("84: ${elementInfo.element}")
    }
}
