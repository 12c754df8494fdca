package o

/** The kind of card reader of the account: a Bluetooth mPOS reader or the smart POS itself. */
enum class ReaderType {
    MPOS,
    SMARTPOS
}
