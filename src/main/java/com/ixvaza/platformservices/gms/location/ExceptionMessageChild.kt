package com.ixvaza.platformservices.gms.location

import com.ixvaza.logger.context.LogElement

/**
 * Writes the stored message, as one log call, to whichever LogElement it is applied to.
 */
internal class ExceptionMessageChild(private val message: String) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.log(message)
    }
}
