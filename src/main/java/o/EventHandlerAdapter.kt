/*
 * Passes unhandled event values to the wrapped function, skipping nulls.
 */
package o

class EventHandlerAdapter(private val function: (Any?) -> Unit) : Event2.NotHandledListener<Any?> {
    override fun wasNotHandled(value: Any?) {
        if (value != null)
            function(value)
    }
}
