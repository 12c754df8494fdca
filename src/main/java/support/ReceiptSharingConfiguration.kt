package support

/** The receipt-sharing settings ReceiptShareViewModel reads: the phone rules of sharing by WhatsApp. */
class ReceiptSharingConfiguration(val settings: Settings) {
    class Settings(val phonePrefix: InputRules)
}
