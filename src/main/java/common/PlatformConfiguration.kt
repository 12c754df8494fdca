package common

import com.ixvaza.cps.model.model.reader.config.PinEncryptionAlgorithm
import com.model.ixvaza.model.reader.ReaderModel
import o.ReaderMaps

/** What the platform (the terminal family the app runs on) offers, as the app configuration reads it. */
interface PlatformConfiguration {
    val configurableReaders: Set<ReaderModel>
    val availableReaders: Set<ReaderModel>
    val transactionCapabilities: ReaderMaps
    val pinEncryptionAlgorithm: PinEncryptionAlgorithm
    val terminalDefaultTransactionQualifiers: String
    val hasEmailAccess: Boolean
    val hasStaticQrCode: Boolean
    val pinEnforcedOnMobileWalletPayments: Boolean
}
