package o

/** How a tip option is shown and applied: no tip, a fixed amount or a percentage. */
enum class TipFormat {
    NONE,
    AMOUNT,
    PERCENTAGE
}
