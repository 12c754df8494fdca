/*
 * Builds JVM-style signature strings for fields, methods, constructors and a whole class through
 * one describe() entry point. Field and pair signatures concatenate name and descriptor once at
 * construction. Method, constructor and class signatures compute their text on each call via
 * descriptor helpers.
 */
package o

import java.lang.reflect.Constructor
import java.lang.reflect.Method

internal sealed class MemberSignature {
    internal class FieldSignature(val field: JvmSignatures.Member) : MemberSignature() {
        private val text: String = "${field.name}${field.descriptor}"

        override fun describe(): String {
            return text
        }
    }

    internal class PairSignature(val pair: JvmSignatures.Member) : MemberSignature() {
        val text = "${pair.name}${pair.descriptor}"

        override fun describe(): String {
            return text
        }
    }

    internal class MethodSignature(val method: Method) : MemberSignature() {
        override fun describe(): String {
            return MethodDescriptors.descriptorOf(method)
        }
    }

    /**
     * Wraps the parameter descriptors in "<init>(" and ")V"; parameters with descriptors A and B
     * give "<init>(AB)V", and no parameters give "<init>()V".
     */
    internal class ConstructorSignature(val ctor: Constructor<*>) : MemberSignature() {
        override fun describe(): String {
            return ctor.parameterTypes.joinToString(
                separator = "",
                prefix = "<init>(",
                postfix = ")V"
            ) { ClassDescriptors.descriptorOf(it) }
        }
    }

    internal class ClassSignature(private val clazz: Class<*>) : MemberSignature() {
        /**
         * The declared-method array is sorted in place by name before being wrapped as a list, so
         * describe() sees a stable name order.
         */
        val methods = clazz.declaredMethods
            .apply {
                sortWith(
                    Comparator { lhs, rhs ->
                        when {
                            // Identical name references compare equal, null names sort first, and
                            // all other names use String ordering.
                            lhs.name === rhs.name -> 0
                            lhs.name == null -> -1
                            rhs.name == null -> 1
                            else -> lhs.name.compareTo(rhs.name)
                        }
                    }
                )
            }
            .asList()


        /**
         * Uses the "<init>(...)V" shape but fills it with each sorted method's return-type
         * descriptor, not parameter types.
         */
        override fun describe(): String {
            return methods.joinToString(
                separator = "",
                prefix = "<init>(",
                postfix = ")V"
            ) { ClassDescriptors.descriptorOf(it.returnType) }
        }
    }

    abstract fun describe(): String
}
