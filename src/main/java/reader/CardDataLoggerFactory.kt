/*
 * Adapts stored card details into a (LogElement) -> Unit callback: invoking it delegates to
 * createLogger, which attaches a CardDataLogger child built from all five constructor values.
 */
package reader

import com.ixvaza.logger.context.LogElement
import common.SensitiveValue as CardInfo

internal class CardDataLoggerFactory(private val maskedPan: String, private val cardInfo: CardInfo,
                                     private val serviceCode: String, private val isContactless: Boolean, private val isChipCard: Boolean) :
    Function1<LogElement, Unit> {
    /**
     * Each call passes a newly constructed CardDataLogger to withChild, and nothing is cached
     * between calls.
     */
    fun createLogger(logElement: LogElement) {
        logElement.withChild(CardDataLogger(maskedPan, cardInfo, serviceCode, isContactless, isChipCard))
    }

    override fun invoke(logElement: LogElement) {
        createLogger(logElement)
    }
}
