/*
 * Runs as a callable task that waits briefly, then compares whether a card is present with what
 * the card flow currently requires. A mismatch is reported to the flow as a removal or insertion
 * request; otherwise the reader is switched to swipe-or-insert mode and a card check starts.
 */
package o

import com.gardazo.xpos.QPOSService

internal class CardExistenceTask(
    private val converter: CardReadingManager,
    private val isCardExist: Boolean
) : () -> kotlin.Unit {
    override fun invoke() {
        poll()
    }

    fun poll() {
        CardReadingManager.getLogContext(converter).start(" isCardExist: $isCardExist")
        CardReadingManager.pause(600L)

        val requirement = CardReadingManager.getCardFlow(converter).getCardRequirement()
        // A card present while the flow needs none inserted asks for removal, and the dispatched
        // action runs right after that request.
        if (isCardExist && requirement == AbstractFlow.InsertionRequirement.REQUIRES_NOT_INSERTED) {
            CardReadingManager.getCardFlow(converter).requestCardRemoval()
            // Obtains the follow-up action from the manager's dispatcher and runs it.
            (CardReadingManager.dispatch(
                arrayOf<Any>(converter),
                1029165834,
                -1029165821,
                System.currentTimeMillis().toInt()
            ) as CardAction).perform()
        } else if (!isCardExist && requirement == AbstractFlow.InsertionRequirement.REQUIRES_INSERTED) {
            CardReadingManager.getCardFlow(converter).requestCardInsertion()
        } else {
            // Covers both matching cases and any other requirement value; the mode is set before
            // doCheckCard so the check uses swipe-or-insert.
            CardReadingManager.getCardReader(converter).setCardTradeMode(QPOSService.CardTradeMode.SWIPE_INSERT_CARD)

            CardReadingManager.getLogContext(converter).start("calling doPollCard")
            CardReadingManager.getCardReader(converter).doCheckCard(90)
        }
    }
}
