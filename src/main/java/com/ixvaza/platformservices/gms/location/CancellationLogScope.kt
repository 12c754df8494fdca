package com.ixvaza.platformservices.gms.location

import com.ixvaza.logger.context.LogElement

/**
 * Logs that a location request was cancelled.
 */
internal object CancellationLogScope : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("location request cancelled")
    }
}
