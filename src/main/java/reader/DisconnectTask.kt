/*
 * No-argument callback that calls disconnectBT on the service CardReaderController.getQposService
 * returns.
 */
package reader

import o.CardReaderController

internal class DisconnectTask(private val multiPassPlugin: CardReaderController) : Function0<Unit> {
    override fun invoke() {
        CardReaderController.getQposService(multiPassPlugin).disconnectBT()
    }
}
