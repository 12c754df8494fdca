package support

import java.lang.reflect.Proxy

/** A double of an interface for the tests: [answer] gives what a call returns (by method name and arguments); equality is identity. */
inline fun <reified T> double(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> throw UnsupportedOperationException(name) }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "double"
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
