/*
 * Matches one fixed tree: find returns the shared match node only when the target is the same tree
 * given at construction, and contains builds on find.
 */
package o;

import java.util.Iterator;
import java.util.List;

/**
 * Matcher for a specific tree.
 *
 */
final class TreeNodeMatcher implements NodeMatcher {
    /**
     * Wrapped tree.
     */
    private final Tree tree;

    public TreeNodeMatcher(final Tree tree) {
        Assertions.checkNotNull(tree, "");
        this.tree = tree;
    }

    @Override
    public Node find(final Tree target) {
        Assertions.checkNotNull(target, "");
        if (Assertions.sameTree(target, tree)) {
            return NodeConstants.MATCH;
        } else {
            return null;
        }
    }

    @Override
    public boolean contains(final Tree target) {
        Assertions.checkNotNull(target, "");
        return find(target) != null;
    }

    @Override
    public boolean isEmpty() {
        // Never empty, since the constructor requires a non-null tree.
        return false;
    }

    @Override
    public Iterator<Node> iterator() {
        // Iterates the whole shared registry list, not just the matched tree.
        return ((List) NodeRegistry.nodes).iterator();
    }
}
