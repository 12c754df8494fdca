/*
 * A mutable set that keeps its elements as keys of a BackingMap and delegates size, lookup, add,
 * remove and iteration to it. Once the map is read-only, the bulk mutations throw
 * UnsupportedOperationException.
 */
package o

import java.io.Serializable
import kotlin.collections.AbstractMutableSet

public class MapBackedSet<E> private constructor(
    private val map: BackingMap<E, *>,
) : AbstractMutableSet<E>(), MutableSet<E>, Serializable {
    public constructor() : this(BackingMap<E, Nothing>())

    public constructor(initialCapacity: Int) : this(BackingMap<E, Nothing>(initialCapacity))

    private companion object {
        private val EMPTY: MapBackedSet<Any> = MapBackedSet(BackingMap.empty())
    }

    /**
     * Java serialization calls writeReplace. A set whose map is not yet read-only throws
     * NotSerializableException, and a read-only set is written as a CollectionSerializationProxy
     * instead.
     */
    private fun writeReplace(): Any {
        if (!map.isReadOnly) {
            throw java.io.NotSerializableException("The set cannot be serialized while it is being built.")
        }
        return CollectionSerializationProxy(this, 1)
    }

    public override val size: Int
        get() = map.size

    public override fun isEmpty(): Boolean = map.isEmpty()

    public override operator fun contains(element: E): Boolean = map.containsKey(element)

    public override fun clear() {
        map.clear()
    }

    /**
     * Any non-negative result from addKey counts as an addition, and a negative result reports
     * false. remove follows the same rule with removeKey.
     */
    public override fun add(element: E): Boolean = map.addKey(element) >= 0

    public override fun remove(element: E): Boolean = map.removeKey(element) >= 0

    public override fun iterator(): MutableIterator<E> = BackingMap.KeysIterator(map)

    /**
     * The read-only check runs before super.addAll, so the exception comes before any element is
     * offered. removeAll and retainAll do the same.
     */
    public override fun addAll(elements: Collection<E>): Boolean {
        if (map.isReadOnly) {
            throw UnsupportedOperationException()
        }
        return super.addAll(elements)
    }

    public override fun removeAll(elements: Collection<E>): Boolean {
        if (map.isReadOnly) {
            throw UnsupportedOperationException()
        }
        return super.removeAll(elements)
    }

    public override fun retainAll(elements: Collection<E>): Boolean {
        if (map.isReadOnly) {
            throw UnsupportedOperationException()
        }
        return super.retainAll(elements)
    }
}
