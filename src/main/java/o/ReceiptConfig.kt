package o

/** Which receipt flow the app runs: the legacy receipt, the V4 receipt or the smart POS receipt. */
enum class ReceiptConfig {
    Legacy,
    V4,
    SmartPos
}
