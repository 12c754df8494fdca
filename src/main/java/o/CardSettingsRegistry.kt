package o

import com.model.ixvaza.model.reader.ReaderModel

/**
 * The legacy QPOS reader controller's card settings, by reader model with a default, as its card
 * check reads them (o/CardCheckFunction.kt): the encryption mode sets the reader's format id. The
 * controller's dispatch case that fills them has no body: it throws.
 */
class CardSettingsRegistry(
    @JvmField val settingsByModel: Map<ReaderModel, CardSettings>,
    @JvmField val defaultSettings: CardSettings?
)

class CardSettings(@JvmField val encryptionMode: EncryptionMode)

/** The encryption modes whose format id the card check sets. */
enum class EncryptionMode {
    TRIPLE_DES,
    DUKPT
}

/** What the legacy controller's dispatch hands the card check when a card is in that the flow wants out. */
fun interface CardPresenceHandler {
    fun handle()
}
