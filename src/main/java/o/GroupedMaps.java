/*
 * Holds a map of keyed lists plus two maps of per-key values sharing the same GroupKey space,
 * exposing the lists as the groups of Groupings.Base.
 */
package o;

import java.util.List;
import java.util.Map;

public final class GroupedMaps<A, C> extends Groupings.Base<A> {
    private final Map<GroupKey, List<A>> lists;
    final Map<GroupKey, C> primary;
    final Map<GroupKey, C> secondary;

    public GroupedMaps(Map<GroupKey, ? extends List<? extends A>> map, Map<GroupKey, ? extends C> map2, Map<GroupKey, ? extends C> map3) {
        Checks.notNullParameter(map, "");
        Checks.notNullParameter(map2, "");
        Checks.notNullParameter(map3, "");
        // The maps are assigned, not copied, so later changes by the caller show through getGroups
        // and both value maps.
        this.lists = (Map<GroupKey, List<A>>) (Map) map;
        this.primary = (Map<GroupKey, C>) map2;
        this.secondary = (Map<GroupKey, C>) map3;
    }

    @Override
    public final Map<GroupKey, List<A>> getGroups() {
        return this.lists;
    }
}
