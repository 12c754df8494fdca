package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult

/**
 * The lower child of NfcResultLogger: the sensitive log entry for the contactless result
 * (SensitiveLogCallback), which withLowerChild cannot take directly (it is a Function1<Any?, Any?>).
 */
internal class DeviceDataLogExtension(private val result: GardazoNfcResult) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        SensitiveLogCallback(result)(element)
    }
}
