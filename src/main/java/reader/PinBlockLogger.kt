package reader

import com.ixvaza.logger.context.LogElement

internal class PinBlockLogger(
    private val pinBlock: String,
    private val ksn: String,
    private val hashElement: StreamLoader
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        // The PIN block is masked so that it never reaches the logs.
        logElement.log("PinBlock: %s".format("*".repeat(pinBlock.length)))
        logElement.log("PinKSN: %s".format(ksn))
        // Throws if no card info is available, after the first two lines are written.
        logElement.log("CardType: %s".format(StreamLoader.cardInfo(hashElement)!!.cardType))
    }
}
