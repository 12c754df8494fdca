package o

import android.os.SystemClock
import com.gardazo.xpos.QPOSService
import com.ixvaza.logger.context.LogContext

/**
 * The legacy QPOS reader's card-reading manager as its lambdas know it (o/CardExistenceTask.kt,
 * o/ConverterCallback.kt): the flow it reads a card for, the reader's SDK service it polls and its
 * log context. The action it dispatches after asking for the card's removal, and what it does with a
 * text, have no body: a run that reaches them stops there.
 */
class CardReadingManager(
    private val logContext: LogContext,
    private val cardFlow: AbstractFlow,
    private val cardReader: QPOSService
) {

    companion object {
        @JvmStatic
        fun getLogContext(manager: CardReadingManager): LogContext = manager.logContext

        @JvmStatic
        fun getCardFlow(manager: CardReadingManager): AbstractFlow = manager.cardFlow

        @JvmStatic
        fun getCardReader(manager: CardReadingManager): QPOSService = manager.cardReader

        @JvmStatic
        fun pause(millis: Long) {
            SystemClock.sleep(millis)
        }

        @JvmStatic
        fun handleText(manager: CardReadingManager, text: String?) {
            throw lost("handleText")
        }

        /** The obfuscator's keyed dispatcher of the manager's members, for the cases its lambdas call. */
        @JvmStatic
        fun dispatch(args: Array<Any>, selectorA: Int, selectorB: Int, selectorC: Int): Any = when {
            selectorA == 1029165834 && selectorB == -1029165821 ->
                throw lost("dispatch(…, 1029165834, -1029165821, …), the action after asking for the card's removal")
            else -> throw IllegalArgumentException("no dispatch case $selectorA, $selectorB")
        }

        private fun lost(member: String) =
            IllegalStateException("CardReadingManager.$member: its body is lost in the first commit")
    }
}
