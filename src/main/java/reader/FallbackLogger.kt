/*
 * Asks StreamLoader.fallbackInfo about the given loader and logs the answer as one
 * isFallbackAvailable line.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class FallbackLogger(
    private val fallbackStreamLoader: StreamLoader
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        val isFallbackAvailable = StreamLoader.fallbackInfo(fallbackStreamLoader)
        logElement.log("isFallbackAvailable: ${isFallbackAvailable}")
    }
}
