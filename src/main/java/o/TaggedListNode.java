package o;

import java.util.List;

public final class TaggedListNode extends TaggedNode<ListElement> {
    public final List<ListElement> items;

    public TaggedListNode(NodeDescriptor descriptor, boolean enabled, List<ListElement> items, NodeOptions options, NodeRegistry.Entry entry) {
        super(descriptor, options, null, entry);
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final NodeKind getKind() {
        return NodeKind.sequence;
    }

    @Override
    public final List<ListElement> getItems() {
        return this.items;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // Elements are joined with commas. A nested TaggedNode appears as its identity hash rather
        // than its own text, so items a, nested, b print as a, then the hash number, then b.
        for (ListElement element : this.items) {
            // Nested tagged nodes are printed by identity
            if (element instanceof TaggedNode) {
                builder.append(System.identityHashCode(element));
            } else {
                builder.append(element.toString());
            }
            builder.append(",");
        }

        // Removes the trailing comma. An empty list leaves the builder empty and prints value=[].
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return "<" + this.getClass().getName() + " (tag=" + this.tag + ", value=[" + builder + "])>";
    }
}
