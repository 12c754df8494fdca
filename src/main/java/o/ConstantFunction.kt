/*
 * Adapts a no-argument supplier into a one-argument function that ignores its argument.
 */
package o

class ConstantFunction(private val supplier: () -> Any?) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        return supplier()
    }
}
