package common

import java.lang.reflect.Method

/**
 * Builds "name(params)ret" for a reflected method, with each parameter type and the
 * return type written as its type descriptor.
 */
internal fun methodSignature(method: Method): String {
    val sb = StringBuilder()
    sb.append(method.getName())
    // Descriptors are joined with no separator, so a method taking int and String gives
    // "(ILjava/lang/String;)".
    sb.append(method.getParameterTypes().joinToString(prefix = "(", postfix = ")", separator = "") { TypeDescriptors.descriptorOf(it) })
    // The return descriptor follows the closing parenthesis directly, as in "()V".
    sb.append(TypeDescriptors.descriptorOf(method.getReturnType()))
    return sb.toString()
}
