/*
 * Wraps a firmware file configuration as a log action that adds a lower child element, which
 * writes that configuration as text.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.magicpos.configuration.MagicPosConfig

internal class MagicPosHardwareReaderFirmwareConfigLog(
    private val config: MagicPosConfig.FirmwareFileConfig
) : (LogElement) -> Unit {
    override operator fun invoke(element: com.ixvaza.cps.logger.context.LogElement) {
        element.withLowerChild(MagicPosHardwareReaderFirmwareConfigLogMessage(config))
    }

}
