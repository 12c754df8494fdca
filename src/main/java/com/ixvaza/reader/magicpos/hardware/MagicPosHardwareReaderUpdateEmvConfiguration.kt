/*
 * Reads a file's bytes as an ASCII string and passes the whole text to the reader's service as new
 * EMV configuration, from a suspending call.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.others.bytes.asAsciiString
import com.ixvaza.cps.others.io.FileWrapper

internal class MagicPosHardwareReaderUpdateEmvConfiguration(
    private val fw: FileWrapper,
    private val magicPosHardwareReader: MagicPosHardwareReader,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val contentString: String = fw.asByteArray().asAsciiString()
        magicPosHardwareReader.mMagicPosService.updateEmvConfigurationWithFiles(contentString)
    }
}
