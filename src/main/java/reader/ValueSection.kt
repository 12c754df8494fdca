/*
 * Nests the ValueLogger line under a child element and passes it the same Ref, so the value is
 * read only when logging.
 */
package reader

import com.ixvaza.logger.context.LogElement
import kotlin.jvm.internal.Ref

internal class ValueSection(
    private val elementInfo: Ref.ObjectRef<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(ValueLogger(elementInfo))
    }
}
