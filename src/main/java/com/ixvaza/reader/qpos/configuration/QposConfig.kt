package com.ixvaza.reader.qpos.configuration

import com.ixvaza.cps.others.io.FileWrapper

/** The configuration files a QPOS reader is loaded with. */
sealed class QposConfig {
    class FirmwareFile(val firmwareFile: FileWrapper) : QposConfig()
    class EmvXmlFile(val xmlFile: FileWrapper) : QposConfig()
    class AppCapkPair(val app: FileWrapper, val capk: FileWrapper) : QposConfig()
}
