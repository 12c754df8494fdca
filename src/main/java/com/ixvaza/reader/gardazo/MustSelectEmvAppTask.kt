/*
 * Turns the offered application names into EmvAppIndexed entries numbered by list position, stores
 * them on the handler for a later selection, logs them and emits a MustSelectEmvApp result.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.reader.model.card.EmvAppIndexed
import com.ixvaza.reader.model.card.ReadCardResult

internal class MustSelectEmvAppTask(
        private val names: List<String>,
        private val handler: GardazoHardwareReader.GardazoChipHandler,
        private val reader: GardazoHardwareReader
) : () -> Unit {

    override fun invoke() {
        val apps = names.mapIndexed { i, name -> EmvAppIndexed(name, index = i) }
        handler.emvApps = apps
        reader.logContext.withChild { log(apps.toString()) }
        val result = ReadCardResult.Emv.Chip.MustSelectEmvApp(apps)
        handler.emitEmvSuccessAndClean(result)
    }
}
