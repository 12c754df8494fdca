package o

import java.lang.ref.SoftReference

/** Computes a value once per class and keeps it behind a [SoftReference]. */
internal class SoftReferenceClassValue<V>(@JvmField val factory: (Class<*>) -> V) : ClassValue<SoftReference<V>>() {
    /**
     * The soft reference lets the garbage collector reclaim the value under memory pressure, and
     * get() then returns null.
     */
    public override fun computeValue(type: Class<*>): SoftReference<V> = SoftReference(factory(type))
}
