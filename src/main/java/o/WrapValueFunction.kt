/*
 * Wraps any value, null included, in a new Event when invoked.
 */
package o

private object WrapValueFunction : (Any?) -> Event<Any?> {
    override fun invoke(p1: Any?): Event<Any?> = wrap(p1)

    fun wrap(value: Any?): Event<Any?> = Event(value)
}
