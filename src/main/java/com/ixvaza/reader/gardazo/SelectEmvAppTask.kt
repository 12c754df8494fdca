/*
 * Checks that the chosen app is one of the indexed apps the handler last stored and, if so, asks
 * posService to select it by that index; otherwise it emits an InvalidEmvApp error.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.reader.model.card.EmvAppIndexed
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType

internal class SelectEmvAppTask(
        private val app: EmvApp,
        private val handler: GardazoHardwareReader.GardazoChipHandler,
        private val reader: GardazoHardwareReader
) : () -> Unit {

    override fun invoke() {

        val emvAppIndexed = app as? EmvAppIndexed
        val emvAppList = handler.emvApps
        // False when app is not an EmvAppIndexed or when no list has been stored.
        val findApp = emvAppIndexed != null && emvAppList?.contains(emvAppIndexed) == true

        if (findApp) {
            reader.posService.selectEmvApp(emvAppIndexed!!.index)
        } else {
            handler.emitError(ReaderError(ReaderErrorType.InvalidEmvApp))
        }

    }

}
