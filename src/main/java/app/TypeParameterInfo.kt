package app

import java.util.Collections
import kotlin.jvm.internal.Reflection as ReflectionSupport
import kotlin.reflect.KType as TypeDescriptor
import kotlin.reflect.KTypeParameter as TypeParameterDescriptor
import kotlin.reflect.KVariance as Variance

class TypeParameterInfo : TypeParameterDescriptor {
    override val variance: Variance
        get() = this.parameterVariance ?: Variance.INVARIANT
    override val name: String
        get() = this.parameterName ?: ""
    override val isReified: Boolean
        get() = this.reified
    override val upperBounds: List<TypeDescriptor>
        get() = this.bounds ?: run {
            val list = Collections.singletonList(ReflectionSupport.typeOf(Any::class.java))
            this.bounds = list
            list
        }

    private var parameterVariance: Variance? = null

    private var container: Any? = null

    private var parameterName: String? = null

    private var reified: Boolean = false

    @Volatile
    private var bounds: List<TypeDescriptor>? = null

    override fun equals(other: Any?): Boolean {
        return other is TypeParameterInfo
                && other.container == null
                && this.parameterName == other.parameterName
    }

    // The hash is derived from the parameter name, consistent with equals.
    override fun hashCode(): Int = parameterName?.hashCode() ?: 0

    override fun toString(): String = describe(this)

    companion object {
        // Variance becomes a prefix, so OUT with name T gives "out T". Any other variance, or
        // null, adds nothing before the name.
        fun describe(typeParameter: TypeParameterDescriptor): String {
            val builder = StringBuilder()
            when (typeParameter.variance) {
                Variance.IN -> builder.append("in ")
                Variance.OUT -> builder.append("out ")
                else -> {}
            }
            return builder.append(typeParameter.name).toString()
        }
    }
}
