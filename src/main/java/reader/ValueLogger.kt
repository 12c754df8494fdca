package reader

import com.ixvaza.logger.context.LogElement

internal class ValueLogger(
    private val elementInfo: ValueRefs.Holder<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        // Logs the holder's current value at call time, not at construction.
        logElement.log("84: ${elementInfo.value}")
    }
}
