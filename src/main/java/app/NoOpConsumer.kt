/*
 * Accepts any value, null included, and discards it.
 */
package app

public object NoOpConsumer : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

                    consume(p1)
    }

    private fun consume(value: Any?) {
    }
}
