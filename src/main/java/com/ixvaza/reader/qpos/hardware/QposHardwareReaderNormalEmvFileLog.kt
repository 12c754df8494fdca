/*
 * Logging callback that attaches a child entry for the same EMV XML file to the given log element,
 * one level lower.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.qpos.configuration.QposConfig

internal class QposHardwareReaderNormalEmvFileLog(private val file: QposConfig.EmvXmlFile) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(
            QposHardwareReaderNormalEmvFileLogEntry(
                file
            )
        )
    }
}
