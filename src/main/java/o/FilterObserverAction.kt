/*
 * Observer body that sets the target to a fixed value whenever the predicate accepts emitted data.
 */
package o

internal class FilterObserverAction<T, R>(
    private val predicate: (R) -> Boolean,
    private val target: FilteredLiveData<T, R>,
    private val value: T
) : (R) -> Unit {
    override fun invoke(data: R) {
        if (predicate(data)) {
            target.value = value
        }
    }
}
