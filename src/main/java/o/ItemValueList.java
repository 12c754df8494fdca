/*
 * Fixes CallbackList to ItemValue on both type parameters and makes createSource wrap the
 * inherited items in an ItemValueSource.
 */
package o;

import java.util.List;

public final class ItemValueList extends CallbackList<ItemValue, ItemValue> {
    public ItemValueList(List<ItemWrapper<ItemValue>> list) {
        super(list);
    }

    @Override
    public final ListSource createSource() {
        return new ItemValueSource(items);
    }
}
