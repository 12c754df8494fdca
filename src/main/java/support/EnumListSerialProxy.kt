package support

import java.io.Serializable

/**
 * Stands in for an [EnumList] when it is serialized: only the enum class is written, and reading
 * it back builds the list of that class's constants again.
 */
internal class EnumListSerialProxy<E : Enum<E>>(values: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = values.javaClass.componentType as Class<E>

    private fun readResolve(): Any = EnumList(enumClass.enumConstants)
}
