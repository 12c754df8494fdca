package reader

import com.ixvaza.logger.context.LogElement

internal class ValueSection(
    private val elementInfo: ValueRefs.Holder<String>
) : ((LogElement) -> Unit) {
    /**
     * Puts the value line into its own child element.
     */
    override fun invoke(logElement: LogElement) {
        logElement.withChild(ValueLogger(elementInfo))
    }
}
