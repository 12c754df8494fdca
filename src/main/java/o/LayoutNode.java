/*
 * Represents one anchor of a layout owner in a parent/child dependency tree, where each node
 * points to one parent and the parent keeps the set of nodes attached to it. setParent links a
 * node and records its priorities, reset detaches it and clears its fields, and getPriority
 * chooses between the stored priority and a fallback depending on owner states. propagate forwards
 * a call to each child's owner, and childHasParent inspects the anchor-matched neighbor node of
 * each child.
 */
package o;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LayoutNode {
    /**
     * Null until the first child attaches and set back to null when the last one detaches, so
     * readers must check it before iterating.
     */
    public HashSet<LayoutNode> children = null;
    public int depth;
    /**
     * A value of -1 means no fallback; getPriority only returns it when it is non-negative.
     */
    private int fallbackPriority = -1;
    public boolean flagged;
    public final Anchor anchor;
    public final getChar owner;
    public LayoutNode parent;
    public int priority = 0;
    public HttpSlot slot;

    public enum Anchor {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    public LayoutNode(getChar owner, Anchor anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    public final void propagate(int i, ArrayList<checkBitLength> list, checkBitLength current) {
        // Calls getRoamingProtocol.JCERSAPublicKey once per child owner with the same arguments,
        // in HashSet order, which is unspecified; with no children nothing happens.
        HashSet<LayoutNode> hashSet = this.children;
        if (hashSet != null) {
            Iterator<LayoutNode> it = hashSet.iterator();
            while (it.hasNext()) {
                getRoamingProtocol.JCERSAPublicKey(it.next().owner, i, list, current);
            }
        }
    }

    public final boolean childHasParent() {
        HashSet<LayoutNode> hashSet = this.children;
        if (hashSet == null) {
            return false;
        }
        Iterator<LayoutNode> it = hashSet.iterator();
        while (it.hasNext()) {
            // A child counts only if the neighbor node matched to its anchor on its owner already
            // has a parent.
            if (it.next().getAnchorNeighbor().parent != null) {
                return true;
            }
        }
        return false;
    }

    public final int getPriority() {
        // Worked case: owner state 8 gives 0; with priority 5, fallback 3 and a parent whose owner
        // state is 8 the result is 3; the same node with fallback -1 or a parent in another state
        // gives 5.
        if (this.owner.getCallingPid == 8) {
            return 0;
        }
        // The fallback applies only when the parent's owner has state 8
        if (this.fallbackPriority < 0 || !(this.parent != null && this.parent.owner.getCallingPid == 8)) {
            return this.priority;
        }
        return this.fallbackPriority;
    }

    public final void reset() {
        HashSet<LayoutNode> hashSet;
        LayoutNode layoutNode = this.parent;
        // Removing this node and nulling an emptied set keeps children either null or non-empty;
        // this node's own children keep their parent reference to it.
        if (!(layoutNode == null || (hashSet = layoutNode.children) == null)) {
            hashSet.remove(this);
            if (this.parent.children.size() == 0) {
                this.parent.children = null;
            }
        }
        this.children = null;
        this.parent = null;
        this.priority = 0;
        this.fallbackPriority = -1;
        this.flagged = false;
        this.depth = 0;
    }

    /**
     * A null parent detaches via reset and returns true. An earlier parent's set still holds this
     * node unless reset ran first. Non-positive priorities are stored as 0, so -4 becomes 0, while
     * the fallback is stored as given. depth and flagged are left unchanged.
     */
    public final boolean setParent(LayoutNode layoutNode, int priority, int fallbackPriority, boolean flag) {
        if (layoutNode == null) {
            reset();
            return true;
        }
        this.parent = layoutNode;
        if (this.parent.children == null) {
            this.parent.children = new HashSet<>();
        }
        if (this.parent.children != null) {
            this.parent.children.add(this);
        }
        if (priority > 0) {
            this.priority = priority;
        } else {
            this.priority = 0;
        }
        this.fallbackPriority = fallbackPriority;
        return true;
    }

    public final String toString() {
        return this.owner.OptionalProviderExternalSyntheticLambda2 + ":" + this.anchor.toString();
    }

    private LayoutNode getAnchorNeighbor() {
        // Only the four edge anchors map to a neighbor field of the owner; BASELINE, the CENTER
        // anchors and NONE return null.
        switch (this.anchor) {
            case LEFT:
                return this.owner.isPreApprovalRequested;
            case RIGHT:
                return this.owner.getEndY;
            case TOP:
                return this.owner.scheduleImpl;
            case BOTTOM:
                return this.owner.bottom;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            default:
                throw new AssertionError(this.anchor.name());
        }
    }
}
