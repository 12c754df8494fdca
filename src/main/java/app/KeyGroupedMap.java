/*
 * Pools values under keys, keeping each key's values in a list and all keys in a circular doubly
 * linked list around a sentinel node. put appends a value and links a new key right after the
 * sentinel; takeLast moves its key to just before the sentinel and pops that key's newest value;
 * pollLast walks forward from the sentinel, popping from the first key that still has values and
 * dropping empty keys on the way. When a key already has a node, the passed-in key is released and
 * the stored one kept.
 */
package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Values grouped by key, with the keys kept in a circular list ordered by access.
final class KeyGroupedMap<K extends ReusableKey, V> {
    /**
     * Sentinel with a null key; when no keys are linked its next and prev point to itself.
     */
    private final Node<K, V> head = new Node<>();
    private final Map<K, Node<K, V>> nodes = new HashMap();

    public final void put(K k, V v) {
        Node<K, V> node = this.nodes.get(k);
        if (node == null) {
            node = new Node<>(k);
            insertAtHead(node);
            this.nodes.put(k, node);
        } else {
            k.release();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(v);
    }

    public final V takeLast(K k) {
        Node<K, V> node = this.nodes.get(k);
        if (node == null) {
            // A node made here is not linked yet and points to itself, so the unlinking step in
            // makeHead changes nothing and the node is simply linked in.
            node = new Node<>(k);
            this.nodes.put(k, node);
        } else {
            k.release();
        }
        makeHead(node);
        List<V> list = node.values;
        int i = 0;
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            i = size - 1;
        }
        if (size > 0) {
            return list.remove(i);
        }
        return null;
    }

    public final V pollLast() {
        Node node = this.head.next;
        while (true) {
            boolean equals = node.equals(this.head);
            V v = null;
            if (equals) {
                return null;
            }
            List<V> list = node.values;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                v = list.remove(size - 1);
            }
            if (v != null) {
                return v;
            }
            // A node with no values is unlinked, removed from the map and its key released before
            // moving on, so empty nodes left by a takeLast miss are cleaned up here.
            node.next.prev = node.prev;
            node.prev.next = node.next;
            this.nodes.remove(node.key);
            ((ReusableKey) node.key).release();
            node = node.next;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        // Walks backward from the sentinel's prev, the reverse of pollLast's order, giving output
        // such as GroupedLinkedMap( {a:2}, {b:0} ) once the trailing comma and space are trimmed.
        for (Node<K, V> node = this.head.prev; !node.equals(this.head); node = node.prev) {
            z = true;
            sb.append('{');
            sb.append((Object) node.key);
            sb.append(':');
            List<V> list = node.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    private void makeHead(Node<K, V> node) {
        node.next.prev = node.prev;
        node.prev.next = node.next;
        node.next = this.head;
        node.prev = this.head.prev;
        node.prev.next = node;
        node.next.prev = node;
    }

    /**
     * Links a node right after the sentinel, where pollLast looks first; the first two lines
     * unlink it, which is a no-op for a fresh self-linked node.
     */
    private void insertAtHead(Node<K, V> node) {
        node.next.prev = node.prev;
        node.prev.next = node.next;
        node.next = this.head.next;
        node.prev = this.head;
        node.prev.next = node;
        node.next.prev = node;
    }

    static final class Node<K, V> {
        final K key;
        Node<K, V> next;
        Node<K, V> prev;
        List<V> values;

        Node() {
            this(null);
        }

        Node(K k) {
            this.next = this;
            this.prev = this;
            this.key = k;
        }
    }
}
