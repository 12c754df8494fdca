package o

/**
 * How an amount is shown; AmountDetails keeps its Style.
 */
class AmountFormat {
    enum class Style
}
