/*
 * Callback accepting a Slice of any type, implementable as a lambda.
 */
package o

fun interface SliceCollector {

    fun add(slice: Slice<*>)
}
