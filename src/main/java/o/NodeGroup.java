/*
 * Layout node that holds a growable array of child nodes. It can add and clear children, gather
 * them into a node set with their own groups, and report the first axis index set on a child.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;

public class NodeGroup extends LayoutNode implements NodeContainer {
    /**
     * Only slots 0 through size minus 1 are live; the slots beyond are null.
     */
    public LayoutNode[] nodes = new LayoutNode[4];
    public int size = 0;

    @Override
    public final void add(LayoutNode node) {
        // Null and the group itself are ignored; the same node can be added more than once.
        if (node != this && node != null) {
            int i = this.size + 1;
            LayoutNode[] current = this.nodes;
            // Doubles the capacity when full; for example, the fifth add grows the array from 4 to
            // 8.
            if (i > current.length) {
                this.nodes = Arrays.copyOf(current, current.length * 2);
            }
            LayoutNode[] target = this.nodes;
            int i2 = this.size;
            target[i2] = node;
            this.size = i2 + 1;
        }
    }

    @Override
    public final void removeAllNodes() {
        this.size = 0;
        // Clears every slot so the array no longer refers to the removed nodes.
        Arrays.fill(this.nodes, null);
    }

    @Override
    public void update() {
    }

    /**
     * First adds each direct child to the group's members, once, then lets each child gather its
     * own groups into the list.
     */
    public final void collect(ArrayList<NodeSet> arrayList, int i, NodeSet group) {
        for (int i2 = 0; i2 < this.size; i2++) {
            LayoutNode node = this.nodes[i2];
            if (!group.members.contains(node)) {
                group.members.add(node);
            }
        }
        for (int i3 = 0; i3 < this.size; i3++) {
            NodeGrouping.collectGroups(this.nodes[i3], i, arrayList, group);
        }
    }

    /**
     * Axis 0 reads horizontalIndex and axis 1 reads verticalIndex; the first child whose index is
     * not -1 wins. Returns -1 when no child has one or the axis is neither 0 nor 1.
     */
    public final int findIndex(int i) {
        for (int i2 = 0; i2 < this.size; i2++) {
            LayoutNode node = this.nodes[i2];
            if (i == 0 && node.horizontalIndex != -1) {
                return node.horizontalIndex;
            }
            if (i == 1 && node.verticalIndex != -1) {
                return node.verticalIndex;
            }
        }
        return -1;
    }
}
