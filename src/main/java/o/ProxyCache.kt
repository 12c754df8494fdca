/*
 * Memoizes per-class handles, containers and resolved types through ClassCaches. Types with no
 * arguments come from two per-class caches, selected by the live flag. Types with arguments are
 * cached per class in a concurrent map keyed by the argument list together with the flag.
 */
package o

import java.util.concurrent.ConcurrentHashMap

private val classProviders = ClassCaches.create { c: Class<*> -> ClassHandle(c) }
private val registrars = ClassCaches.create { c: Class<*> -> ClassContainer(c) }
private val plainFactories = ClassCaches.create { c: Class<*> ->
    TypeFactory.createType(
        (providerFor(c) as TypeClassifier), emptyList(),
        false, emptyList()
    )
}
private val liveFactories = ClassCaches.create { c: Class<*> ->
    TypeFactory.createType(
        (providerFor(c) as TypeClassifier), emptyList(),
        true, emptyList()
    )
}

private val cache = ClassCaches.create { c: Class<*> ->
    ConcurrentHashMap<Pair<List<TypeArgument>, Boolean>, ResolvedType>()
}

fun <T> providerFor(c: Class<T>): ClassHandle<T> = classProviders.get(c) as ClassHandle<T>

fun <T> registrarFor(c: Class<T>): Container = registrars.get(c)

fun <T> cachedFactory(c: Class<T>, p: List<TypeArgument>, live: Boolean): ResolvedType {
    // The flag selects which variant is built and cached on both paths.
    if (p.isEmpty()) return if (live) liveFactories.get(c) else plainFactories.get(c)
    val perClass = cache.get(c)
    val key = Pair(p, live)
    return perClass[key] ?: run {
        val created = TypeFactory.createType(
            (classProviders.get(c) as TypeClassifier),
            p, live, emptyList()
        )
        // If another thread stored a type for the same key first, putIfAbsent returns that one, so
        // all callers share one instance. Otherwise the newly created type is returned.
        perClass.putIfAbsent(key, created) ?: created
    }
}
