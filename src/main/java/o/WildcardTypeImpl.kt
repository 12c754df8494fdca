/*
 * Builds a reflective WildcardType from optional upper and lower bounds, where a missing upper
 * bound counts as Object. Equality and hashing compare only the bound arrays, so an instance
 * equals any WildcardType with the same bounds.
 */
package o

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

/**
 * Implementation of [WildcardType].
 */
internal class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, NamedType {

    /**
     * The lower bound is checked first and wins: a String lower bound gives "? super" plus its
     * name, and an Object-only upper bound gives "?".
     */
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super " + TypeStrings.typeToString(lowerBound)
        upperBound != null && upperBound != Any::class.java -> "? extends " + TypeStrings.typeToString(upperBound)
        else -> "?"
    }

    /**
     * Upper bounds always hold exactly one entry, Object when none was given; lower bounds hold
     * zero or one.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> =
        if (lowerBound == null) arrayOf<Type>() else arrayOf(lowerBound)

    override fun equals(other: Any?): Boolean {
        return other is WildcardType
                && Arrays.equals(upperBounds, other.upperBounds)
                && Arrays.equals(lowerBounds, other.lowerBounds)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(upperBounds) xor Arrays.hashCode(lowerBounds)
    }

    override fun toString(): String {
        return typeName
    }

    companion object {
        /**
         * createUnbounded returns this one shared instance instead of building a new one.
         */
        private val UNBOUNDED: WildcardTypeImpl = WildcardTypeImpl(null, null)

        fun createUnbounded(): WildcardTypeImpl {
            return UNBOUNDED
        }
    }
}
