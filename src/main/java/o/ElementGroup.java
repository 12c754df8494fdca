/*
 * Holds required and optional elements, each kept as both a list and a set, after the constructor
 * null-checks all four. The getters return the stored collections themselves.
 */
package o;

import java.util.List;
import java.util.Set;

public final class ElementGroup implements GroupedElements {
    private final List<Element> requiredList;
    private final Set<Element> requiredSet;
    private final List<Element> optionalList;
    private final Set<Element> optionalSet;

    /**
     * The collections are kept by reference, not copied, so later changes by the caller show
     * through the getters.
     */
    public ElementGroup(List<Element> requiredList, Set<Element> requiredSet, List<Element> optionalList, Set<Element> optionalSet) {
        Checks.checkNotNull(requiredList, "");
        Checks.checkNotNull(requiredSet, "");
        Checks.checkNotNull(optionalList, "");
        Checks.checkNotNull(optionalSet, "");
        this.requiredList = requiredList;
        this.requiredSet = requiredSet;
        this.optionalList = optionalList;
        this.optionalSet = optionalSet;
    }

    @Override
    public final List<Element> requiredList() {
        return this.requiredList;
    }

    @Override
    public final Set<Element> requiredSet() {
        return this.requiredSet;
    }

    @Override
    public final List<Element> optionalList() {
        return this.optionalList;
    }
}
