/*
 * Caller for a declaration that cannot be invoked: it reports a void return type, no parameters
 * and no member, and every call throws UnsupportedOperationException.
 */
package support

import java.lang.reflect.Member
import java.lang.reflect.Type

object VoidCaller : MemberCaller {
    override fun call(args: Array<out Any?>): Any? {
        throw UnsupportedOperationException(
            "call/callBy are not supported for this declaration."
        )
    }
    override val returnType: Type
        get() = Void.TYPE
    override val parameterTypes: List<Type>
        get() = emptyList()
    override val member: Member?
        get() = null
}
