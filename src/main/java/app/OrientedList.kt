package app

import kotlin.reflect.KClass

class OrientedList(
    factory: (() -> BaseList)?,
    private val observer: StateSource
) : BaseList(
    items = factory?.invoke()?.items?.let { ArrayList(it) } ?: ArrayList()
) {

    override fun <T> getIndexed(index: Int, clazz: KClass<*>): T {
        return resolve(clazz) { super.getIndexed(index, clazz) }
    }

    override fun <T> getByKey(key: KClass<*>): T {
        return resolve(key) { super.getByKey(key) }
    }

    // Requests for StateHandle always get a fresh handle from the observer and never reach the
    // stored items.
    private fun <T> resolve(clazz: KClass<*>, fallback: () -> T): T {
        // A StateHandle is built from the source instead of being taken from the stored values
        if (clazz == StateHandle::class) {
            return StateHandles.create(observer) as T
        }
        return fallback()
    }
}
