/*
 * Exposes an array of enum constants as a read-only, serializable List. Membership and index
 * lookups take constant time because they check only the slot at a constant's ordinal.
 */
package support

import java.io.Serializable
import kotlin.collections.AbstractList

/**
 * enum values list implementation.
 * @param T the enum type.
 */
class EnumList<T : Enum<T>>(private val values: Array<T>) : AbstractList<T>(), EnumValueList<T>,
	Serializable {
	override val size: Int get() = values.size
	override fun get(index: Int): T {
		if (index < 0 || index >= values.size) throw IndexOutOfBoundsException("index: $index, size: ${values.size}")
		return values[index]
	}
	
	override operator fun contains(element: T): Boolean {
		// Only the slot at the element's ordinal is checked, so a constant stored at any other
		// index reports false.
		return values.getOrNull(element.ordinal) == element
	}
	
	override fun indexOf(element: T): Int {
		val ordinal = element.ordinal
		return if (values.getOrNull(ordinal) == element) ordinal else -1
	}
	
	override fun lastIndexOf(element: T): Int {
		// Only one slot can ever match, so the last index equals the first.
		return indexOf(element)
	}
	
	/**
	 * On serialization this list is replaced by an EnumListSerialProxy holding the array.
	 */
	private fun writeReplace(): Any = EnumListSerialProxy(values)
}
