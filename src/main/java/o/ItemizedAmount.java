/*
 * Immutable node of an itemized amount: a required descriptor and line-item list, plus a parent
 * that is not checked and may be null.
 */
package o;

import java.util.List;

public final class ItemizedAmount {
    public final Descriptor descriptor;
    public final List<LineItem> items;
    public  final ItemizedAmount parent;

    public ItemizedAmount(Descriptor descriptor, List<? extends LineItem> list, ItemizedAmount itemizedAmount) {
        Checks.checkNotNull(descriptor, "");
        Checks.checkNotNull(list, "");
        this.descriptor = descriptor;
        this.items = (List<LineItem>) list;
        this.parent = itemizedAmount;
    }
}
