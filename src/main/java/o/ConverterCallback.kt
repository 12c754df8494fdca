/*
 * Wraps one text value, possibly null, as a no-argument callback that forwards it to
 * CardReadingManager.handleText when invoked.
 */
package o

internal class ConverterCallback(
    private val converter: CardReadingManager,
    private val text: String?
) :
    () -> kotlin.Unit {
    override fun invoke() {
        execute()
    }

    fun execute() {
        CardReadingManager.handleText(converter, text)
    }
}
