/*
 * Base for tagged nodes. The constructor requires a tag, keeps two NodeMark values, and starts
 * with valueType Object, useDefault true and no cached answer. equals and hashCode are final and
 * keep Object identity, so a node equals only itself.
 */
package o;

import java.util.List;
import java.util.Set;

public abstract class BaseNode {

    public Class<? extends java.lang.Object> valueType;
    protected NodeMark secondary;

    private List<NodeNote> listA;
    private List<NodeNote> listB;
    private List<NodeNote> listC;

    public boolean excluded;
    protected boolean useDefault;
    /**
     * Null means no stored answer; once set, isEnabled returns it unchanged and skips the tag
     * lookup entirely.
     */
    public Boolean cached;
    public final NodeMark primary;
    public NodeTag tag;

    public BaseNode(NodeTag tag, NodeMark primary, NodeMark secondary) {
        if (tag == null) {
            throw new NullPointerException("tag in a Node is required.");
        } else {
            this.tag = tag;
            this.primary = primary;
            this.secondary = secondary;
            this.valueType = java.lang.Object.class;
            this.excluded = false;
            this.useDefault = true;
            this.cached = null;
            this.listA = null;
            this.listB = null;
            this.listC = null;
        }
    }

    public abstract NodeKind kind();

    public final NodeMark getSecondary() {
        return secondary;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    /* Without a cached answer, falls back to the types registered for the tag. */
    public final boolean isEnabled() {
        if (cached == null) {
            // A new node still has valueType Object, so this branch runs and the result is whether
            // TYPES_BY_TAG holds Object.class for its tag. A non-secondary tag other than NONE,
            // with useDefault true and a specific valueType, returns true without any lookup.
            if (tag.secondary
                    || !useDefault
                    || java.lang.Object.class.equals(valueType)
                    || tag.equals(NodeTag.NONE)) {
                Set set =
                        NodeTag.TYPES_BY_TAG.get(tag);
                if (set != null) {
                    return set.contains(valueType);
                }
                return false;
            } else {
                return true;
            }
        }
        return cached;
    }
}
