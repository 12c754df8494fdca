package o

/** How a card is read: magnetic stripe, chip or contactless; NONE before a read mode is chosen. */
enum class ReadMode {
    Swipe,
    Chip,
    Nfc,
    NONE
}
