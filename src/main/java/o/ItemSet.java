/*
 * Wraps a set of selectable items and reports whether it is usable: it needs API level 19 or
 * later, a non-empty set and the notEmpty flag set.
 */
package o;

import android.os.Build;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSet implements Serializable {
    private final Set<SelectableItem> items;
    /**
     * Public and mutable; setting it to false makes isSupported return false even when items
     * exist.
     */
    public boolean notEmpty;

    public ItemSet(Set<? extends SelectableItem> set) {
        Intrinsics.checkNotNull(set, "");
        this.items = (Set<SelectableItem>) set;
        this.notEmpty = !((Collection) set).isEmpty();
    }

    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 19 && !this.items.isEmpty() && this.notEmpty;
    }
}
