/*
 * Implements KTypeParameter over private nullable fields and substitutes defaults when a field is
 * unset: invariant variance, an empty name and a single Any upper bound. Text output comes from
 * the companion's describe, which places any in or out keyword before the name.
 */
package app

import java.util.Collections
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

class TypeParameterInfo : KTypeParameter {
    override val variance: KVariance
        get() = this.parameterVariance ?: KVariance.INVARIANT
    override val name: String
        get() = this.parameterName ?: ""
    override val isReified: Boolean
        get() = this.reified
    /**
     * The default bound list is built on first read and cached in the volatile field. Concurrent
     * first reads may each build and store an equal one-element list.
     */
    override val upperBounds: List<KType>
        get() = this.bounds ?: run {
            val list = Collections.singletonList(Reflection.typeOf(Any::class.java))
            this.bounds = list
            list
        }

    private var parameterVariance: KVariance? = null

    private var container: Any? = null

    private var parameterName: String? = null

    private var reified: Boolean = false

    @Volatile
    private var bounds: List<KType>? = null

    /**
     * Only the other object's container is checked for null, and two null names compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TypeParameterInfo
                && other.container == null
                && this.parameterName == other.parameterName
    }

    // The hash is derived from the parameter name, consistent with equals.
    override fun hashCode(): Int = parameterName?.hashCode() ?: 0

    override fun toString(): String = describe(this)

    companion object {
        // KVariance becomes a prefix, so OUT with name T gives "out T". Any other variance, or
        // null, adds nothing before the name.
        fun describe(typeParameter: KTypeParameter): String {
            val builder = StringBuilder()
            when (typeParameter.variance) {
                KVariance.IN -> builder.append("in ")
                KVariance.OUT -> builder.append("out ")
                else -> {}
            }
            // An empty name with IN variance yields "in ".
            return builder.append(typeParameter.name).toString()
        }
    }
}
