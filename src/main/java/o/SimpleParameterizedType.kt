/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner and a list of
 * arguments. It gives value equality against any ParameterizedType and a readable type name.
 */
package o

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class SimpleParameterizedType(
    private val rawClass: Class<*>,
    private val owner: Type?,
    list: List<Type>
) :
    ParameterizedType, NamedType {
    private val args: Array<Type>

    init {
        // toTypedArray copies the list, so later changes to the list passed in do not alter this
        // type.
        val typeArray: Array<Type> = list.toTypedArray()
        args = typeArray
    }


    override fun getRawType(): Type {
        return rawClass
    }


    override fun getOwnerType(): Type? {
        return owner
    }


    override fun getActualTypeArguments(): Array<Type> {
        return args
    }


    override fun getTypeName(): String {
        val result = StringBuilder()
        // With an owner, the name becomes the owner's description, a $, and the simple class name,
        // such as Outer$Inner, instead of the raw class's full description.
        if (owner != null) {
            result.append(describeType(owner))
            result.append("$")
            result.append(rawClass.simpleName)
        } else {
            result.append(describeType(rawClass))
        }
        if (!args.isEmpty()) {
            // Arguments join as <A, B>. The -1 limit means no truncation, so the ... marker never
            // appears.
            args.joinTo(result, ", ", "<", ">", -1, "...", ::describeType)

        }
        return result.toString()
    }

    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType && rawClass == other.getRawType() && owner == other.ownerType &&
                args.contentEquals(other.actualTypeArguments)
    }

    override fun hashCode(): Int {
        return rawClass.hashCode() xor (owner?.hashCode() ?: 0) xor args.contentHashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
