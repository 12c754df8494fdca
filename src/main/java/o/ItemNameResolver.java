/*
 * Resolves keys, related items, owners and name lists for ItemDescriptor objects passed in as
 * plain Object. Related items and the owner both come from the same CallDispatcher.dispatch call
 * on the descriptor. getRelatedItems falls back to the shared empty list when there is no owner or
 * no item list, while requireOwner fails on a null owner. collectNames walks the descriptor's
 * value map and flattens each value into strings through the recursive toNames.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemNameResolver extends BaseItemResolver {

    public ItemNameResolver(ResolverConfig floatingActionButton) {
        super(floatingActionButton);
    }

    @Override
    public final ItemKey getKey(java.lang.Object obj) {
        ItemDescriptor exp = (ItemDescriptor) obj;
        ValueChecks.checkParameterNotNull(exp, "");
        return exp.getKey();
    }

    @Override
    public final Iterable getRelatedItems(java.lang.Object obj) {
        java.lang.Object obj2;
        ItemDescriptor descriptor = (ItemDescriptor) obj;
        ValueChecks.checkParameterNotNull(descriptor, "");
        // The last argument is the current time cast to int, so it differs from call to call; a
        // null result is handled below.
        ItemOwner where = (ItemOwner) CallDispatcher.dispatch(new java.lang.Object[]{descriptor},
                1408900811, -1408900810, (int) System.currentTimeMillis());
        // A missing owner or a null item list both yield the empty list instead of null.
        java.lang.Object invoke = where == null ? null : where.getItems();
        if (invoke != null) {
            obj2 = invoke;
        } else {
            obj2 = (List) EmptyListValue.INSTANCE;
        }
        return (Iterable) obj2;
    }

    @Override
    public final Iterable collectNames(java.lang.Object obj, boolean onlyDefault) {
        ItemDescriptor descriptor = (ItemDescriptor) obj;
        ValueChecks.checkParameterNotNull(descriptor, "");
        Map findClassConstructor = descriptor.getValueMap();
        // Names accumulate across all entries in the map's iteration order.
        Collection names = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) findClassConstructor.entrySet()) {
            ValueName it = (ValueName) entry.getKey();
            ItemValue value = (ItemValue) entry.getValue();
            // With onlyDefault set, only the entry under the default name contributes names.
            if (onlyDefault) {
                if (!ValueChecks.areEqual(it, KnownNames.DEFAULT_NAME)) {
                    // Nulling the value sends it to the fallback branch of toNames, so a
                    // non-default entry adds no names.
                    value = null;
                }
            }
            CollectionUtils.addAll(names, toNames(value));
        }
        return (Iterable) ((List) names);
    }

    /**
     * Flattens one value into names: a list value contributes the names of its elements
     * recursively, so a list holding Named a and a nested list with Named b gives [a, b]. A named
     * value contributes one string, and anything else, including null, gives the empty list.
     */
    private final List<String> toNames(ItemValue<?> receiverValue) {
        List<String> list2;
        if (receiverValue instanceof ListItemValue) {
            Iterable collectionTy = (Iterable) ((ListItemValue) receiverValue).getElements();
            Collection names = new ArrayList();
            for (ItemValue element : (Iterable<ItemValue>) collectionTy) {
                CollectionUtils.addAll(names, toNames(element));
            }
            list2 = (List) names;
        } else if (receiverValue instanceof NamedItemValue) {
            ValueName name = ((NamedItemValue) receiverValue).name;
            // The string comes from ValueName.dispatch, with the name's identity hash as the last
            // argument, and is then checked to be non-null.
            list2 = Collections.singletonList((String) ValueName.dispatch(new java.lang.Object[]{name},
                    1316291487, -1316291487, System.identityHashCode(name)));
            ValueChecks.checkValueNotNull(list2, "");
        } else {
            list2 = (List) EmptyListValue.INSTANCE;
        }
        return list2;
    }

    @Override
    public final java.lang.Object requireOwner(java.lang.Object obj) {
        ItemDescriptor descriptor = (ItemDescriptor) obj;
        ValueChecks.checkParameterNotNull(descriptor, "");
        ItemOwner where = (ItemOwner) CallDispatcher.dispatch(new java.lang.Object[]{descriptor},
                1408900811, -1408900810, (int) System.currentTimeMillis());
        // Unlike getRelatedItems, a null owner fails this check instead of falling back.
        ValueChecks.checkNotNull(where);
        return where;
    }
}
