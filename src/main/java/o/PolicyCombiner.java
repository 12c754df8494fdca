/*
 * Combines two policies into a PolicyMapping built from a map. The map's keys come from the first
 * policy's entries, and its values wrap the bindings of the second policy's entries, matched by
 * position. Both policies and both entry lists must be non-null.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class PolicyCombiner {
    public static final PolicyMapping combine(CombinablePolicy first, CombinablePolicy second) {
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        first.getEntries().size();
        second.getEntries().size();
        PolicyMapping.Companion companion = PolicyMapping.Companion;
        List<PolicyEntry> firstEntries = first.getEntries();
        Intrinsics.checkNotNullExpressionValue(firstEntries, "");
        Iterable<PolicyEntry> iterable = firstEntries;
        Intrinsics.checkNotNullParameter(iterable, "");
        // Fallback capacity for an entry list that is not a Collection; it is reused for the
        // second list when that one is not a Collection either.
        int i = 10;
        Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        for (PolicyEntry entry : iterable) {
            arrayList.add(entry.getKey());
        }
        Iterable<?> iterable2 = (List) arrayList;
        List<PolicyEntry> secondEntries = second.getEntries();
        Intrinsics.checkNotNullExpressionValue(secondEntries, "");
        Iterable<PolicyEntry> iterable3 = secondEntries;
        Intrinsics.checkNotNullParameter(iterable3, "");
        if (iterable3 instanceof Collection) {
            i = ((Collection) iterable3).size();
        }
        Collection arrayList2 = new ArrayList(i);
        for (PolicyEntry entry2 : iterable3) {
            MaterialSettingsItemBinding binding = entry2.getBinding();
            Intrinsics.checkNotNullExpressionValue(binding, "");
            Intrinsics.checkNotNullParameter(binding, "");
            // Each binding must be a ValueDescriptor or the cast throws ClassCastException; it is
            // wrapped in a BufferOverflow to form the value.
            arrayList2.add(new BufferOverflow((ValueDescriptor) binding));
        }
        // pairs the keys of the first policy with the values of the second
        Map map = DigestFactory5.toMap(IterableSupport.zip(iterable2, (List) arrayList2));
        Intrinsics.checkNotNullParameter(map, "");
        return new PolicyMapping$Companion$fromMap(map, false);
    }
}
