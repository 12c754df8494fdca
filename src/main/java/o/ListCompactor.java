/*
 * Shrinks an ArrayList to the smallest list form for its size: a shared empty list, a singleton,
 * or the same list trimmed.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListCompactor {
    public static final <T> List<T> compact(ArrayList<T> arrayList) {
        Checks.notNull(arrayList, "");
        int size = arrayList.size();
        List list = CollectionsKt.emptyList();
        if (size != 0) {
            // One element is copied into an immutable singleton list, so later changes to the
            // argument do not show in the result.
            if (size == 1) {
                java.lang.Object element = CollectionsKt.first((List) arrayList);
                list = Collections.singletonList(element);
                Checks.checkNotNullResult(list, "");
            } else {
                // With two or more elements the caller's own list is returned after trimming its
                // capacity, so it stays shared and mutable.
                arrayList.trimToSize();
                list = (List<T>) arrayList;
            }
        }
        return (List<T>) list;
    }
}
