package o

import com.model.ixvaza.model.QrWalletConfig
import java.io.Serializable

/**
 * Serializable, so stored or passed states must keep every subclass serializable, including
 * Config's payload.
 */
sealed class ReaderState : Serializable {
    object Disconnected: ReaderState()
    object Connecting: ReaderState()
    object Ready: ReaderState()
    object Error: ReaderState()
    object Loading: ReaderState()
    class Config(val config: QrWalletConfig): ReaderState()
    object Unknown: ReaderState()

    /**
     * Session states are also ReaderState values, so exhaustive matches must cover them.
     */
    sealed class Session : ReaderState() {
        object Idle: Session()
        object Active: Session()
        object Closed: Session()
    }
}
