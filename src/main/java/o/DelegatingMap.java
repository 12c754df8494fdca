/*
 * Base for a map that forwards every Map operation to the map returned by delegate(), so a
 * subclass only has to supply that map and override the calls it wants to change. No state is kept
 * here, and each call fetches the delegate again.
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class DelegatingMap<K, V> extends DelegatingObject implements Map<K, V>
{
    /**
     * Called once per forwarded operation, so it should keep returning the same map or reads and
     * writes will land in different maps.
     */
    protected abstract Map<K, V> delegate();
    
    @Override
    protected java.lang.Object delegateObject() {
        return this.delegate();
    }
    
    protected DelegatingMap() {
    }
    
    @Override
    public int size() {
        return this.delegate().size();
    }
    
    @Override
    public boolean isEmpty() {
        return this.delegate().isEmpty();
    }
    
    @CheckForNull
    @Override
    public V remove(@CheckForNull final java.lang.Object o) {
        return this.delegate().remove(o);
    }
    
    @Override
    public void clear() {
        this.delegate().clear();
    }
    
    @Override
    public boolean containsKey(@CheckForNull final java.lang.Object o) {
        return this.delegate().containsKey(o);
    }
    
    @Override
    public boolean containsValue(@CheckForNull final java.lang.Object o) {
        return this.delegate().containsValue(o);
    }
    
    @CheckForNull
    @Override
    public V get(@CheckForNull final java.lang.Object o) {
        return this.delegate().get(o);
    }
    
    @CheckForNull
    @Override
    public V put(final K k, final V v) {
        return this.delegate().put(k, v);
    }
    
    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {
        this.delegate().putAll(map);
    }
    
    @Override
    public Set<K> keySet() {
        // The returned view belongs to the delegate, so changes made through it skip any
        // overridden put or remove.
        return this.delegate().keySet();
    }
    
    @Override
    public Collection<V> values() {
        return this.delegate().values();
    }
    
    @Override
    public Set<Entry<K, V>> entrySet() {
        return this.delegate().entrySet();
    }
    
    @Override
    public boolean equals(@CheckForNull final java.lang.Object o) {
        // The identity check answers first; otherwise the delegate's own equals decides, so the
        // result follows its entry comparison.
        return o == this || this.delegate().equals(o);
    }
    
    @Override
    public int hashCode() {
        return this.delegate().hashCode();
    }
}
