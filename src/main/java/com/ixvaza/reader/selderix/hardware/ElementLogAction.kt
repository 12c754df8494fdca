package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/**
 * Writes an empty log entry on the given element
 * */
internal object ElementLogAction : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        writeLog(element)
    }

    private fun writeLog(element: LogElement) {
        element.log("")
    }

}
