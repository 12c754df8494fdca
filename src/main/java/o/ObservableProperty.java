/*
 * Stores one value for a property delegate: getValue returns it, and setValue replaces it only
 * when beforeChange allows. Subclasses override beforeChange to veto an update; the default
 * accepts every change.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty<V> implements PropertyDelegate<java.lang.Object, V> {
    private V value;

    public ObservableProperty(V v) {
        this.value = v;
    }

    @Override
    public final V getValue(java.lang.Object obj, PropertyReference<?> property) {
        Intrinsics.checkNotNullParameter(property, "");
        return this.value;
    }

    @Override
    public final void setValue(PropertyReference<?> property, V v) {
        Intrinsics.checkNotNullParameter(property, "");
        // When beforeChange returns false the old value stays and the new one is dropped.
        if (!beforeChange(property)) {
            return;
        }
        this.value = v;
        Intrinsics.checkNotNullParameter(property, "");
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObservableProperty(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    protected boolean beforeChange(PropertyReference<?> property) {
        Intrinsics.checkNotNullParameter(property, "");
        return true;
    }
}
