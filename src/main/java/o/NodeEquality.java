/*
 * Single-method contract deciding whether two Node values count as equal.
 */
package o;

public interface NodeEquality {
    boolean areEqual(Node node, Node node2);
}
