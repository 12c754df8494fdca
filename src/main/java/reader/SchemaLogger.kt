/*
 * Logs the SchemaManager's label as a single entry, reading it when invoke runs rather than when
 * the logger is built.
 */
package reader

import com.ixvaza.logger.context.LogElement
import support.LambdaBase as getGCoreServiceId

internal class SchemaLogger(
    private val schema: SchemaManager,
) : getGCoreServiceId(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logSchema(element)
    }

    fun logSchema(element: LogElement) {
        val label = schema.label
        element.log(label)
    }
}
