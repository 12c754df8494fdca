package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult

/** Writes the contactless result that NfcResultLogger hands over into its log element. */
internal class DeviceDataLogExtension(private val result: GardazoNfcResult) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("result", result)
    }
}
