/*
 * A single shared function object that reports whether its argument is null.
 */
package o

object IsNullFunction : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean = it == null
}
