/*
 * Filters a source sequence lazily, reading at most one element ahead. Each iterator caches the
 * next match and a three-way state, so hasNext and next can be called in any order without
 * skipping or repeating elements.
 */
package o

/** Lazily yields the elements of [source] whose [predicate] result equals [expected]. */
class PredicateSequence<T>(
    private val source: ElementSequence<T>,
    private val expected: Boolean,
    private val predicate: (T) -> Boolean
) : ElementSequence<T> {
    
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null
        
        // Consumes source elements until one matches; every non-matching element is dropped for
        // good. For example, with source 1, 2, 3, an even-number test and expected false, the
        // yielded elements are 1 then 3.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == expected) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }
        
        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                // Once the state is 0 it never changes, so later calls throw or return false
                // without reading the source again.
                throw NoSuchElementException()
            // The unchecked cast lets a matched null element be returned as null; resetting the
            // state to -1 makes the next call scan again.
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }
        
        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
