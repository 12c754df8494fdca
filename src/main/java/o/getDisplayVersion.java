/*
 * A per-class memo cache. The first lookup for a Class runs the compute function and stores the
 * result in a ConcurrentHashMap, and later lookups return the stored value.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function1;

final class getDisplayVersion<V> extends PublicKeyCertificateDefaultImpls<V> {
    private final Function1<Class<?>, V> compute;
    private final ConcurrentHashMap<Class<?>, V> cache;

    public getDisplayVersion(Function1<? super Class<?>, ? extends V> compute) {
        super();
        accessgetQposModuleFactoryp.addByteArrays(compute, "");
        this.compute = (Function1<Class<?>, V>) compute;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override // o.PublicKeyCertificateDefaultImpls
    public final V CipherOutputStream(Class<?> cls) {
        accessgetQposModuleFactoryp.addByteArrays(cls, "");
        ConcurrentMap<Class<?>, V> concurrentMap = this.cache;
        V v = concurrentMap.get(cls);
        if (v == null) {
            v = this.compute.invoke(cls);
            // When two threads miss at once, both compute, but putIfAbsent keeps the first stored
            // value and the other caller returns it. The compute function may therefore run twice,
            // and a null result makes putIfAbsent throw NullPointerException.
            V putIfAbsent = concurrentMap.putIfAbsent(cls, v);
            if (putIfAbsent != null) {
                v = putIfAbsent;
            }
        }
        return v;
    }
}
