package o;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Tree container.
 *
 */
public interface TreeContainer extends Named {
    /**
     * Get children containers.
     * @return container children
     */
    public Collection<TreeContainer> getChildren();

    /**
     * Get root node.
     * @return root node
     */
    public Tree getRoot();

    /**
     * Filter items from this container.
     * @param predicate predicate
     * @return collection of items matching predicate
     */
    public Collection<Item> filterItems(
            Function1<? super Element, Boolean> predicate);
}
