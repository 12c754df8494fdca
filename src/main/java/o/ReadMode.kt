package o

/** How a card is read: magnetic stripe, chip or contactless. */
enum class ReadMode {
    Swipe,
    Chip,
    Nfc
}
