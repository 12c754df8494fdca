package o

import com.model.ixvaza.model.QrWalletConfig
import java.io.Serializable

/**
 * Serializable, so stored or passed states must keep every subclass serializable, including
 * Qr's payload.
 */
sealed class ReaderState : Serializable {
    object Cash: ReaderState()
    object Cashback: ReaderState()
    object Manual: ReaderState()
    object Link: ReaderState()
    object PaymentWithId: ReaderState()
    class Qr(val walletConfig: QrWalletConfig): ReaderState()
    object TapOnPhone: ReaderState()

    /**
     * Card types are also ReaderState values, so exhaustive matches must cover them.
     */
    sealed class Card : ReaderState() {
        object Debit: Card()
        object Credit: Card()
        object AnyCard: Card()
    }
}
