package o

/**
 * The value format of RenderOptions; PERCENTAGE is the one its no-argument constructor takes.
 */
enum class ValueFormat {
    PERCENTAGE
}
