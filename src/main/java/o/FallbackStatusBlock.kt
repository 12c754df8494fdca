/*
 * Logs the handler's fallback support value directly on the given element, without the nested
 * child that the other blocks add.
 */
package o

import com.ixvaza.logger.context.LogElement

private class FallbackStatusBlock(private val converter: ReaderConnectionHandler) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        val fallbackInfo = converter.fallbackSupport
        logElement.log("isFallbackAvailable: $fallbackInfo")
    }
}
