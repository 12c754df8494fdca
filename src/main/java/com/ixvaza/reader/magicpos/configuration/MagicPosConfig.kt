/*
 * Wraps a located file as either an EMV configuration or a firmware image.
 */
package com.ixvaza.reader.magicpos.configuration

import com.ixvaza.cps.others.io.FileWrapper

internal sealed class MagicPosConfig {
    internal class EmvFileConfig(val configFile: FileWrapper) : MagicPosConfig()
    internal class FirmwareFileConfig(val firmwareFile: FileWrapper) : MagicPosConfig()
}
