package o

import com.ixvaza.logger.context.LogElement

/**
 * Opens a child element and logs the version details in it.
 *
 * @param version ASCII version string
 * @param reader reader whose details are logged
 */
internal class VersionBlockLogger(
    private val version: String?,
    private val reader: EmvCardReader?
) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logBlock(element)
    }

    fun logBlock(element: LogElement) {
        // The flag is always true, so every child block logged here reports EMV support.
        val fwSupportsEmv = true

        // The details go into a new child element, not into the given one.
        element.withChild(
            VersionInfoLogger(
                version, fwSupportsEmv,
                reader
            )
        )
    }
}
