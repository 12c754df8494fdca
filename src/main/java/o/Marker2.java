/*
 * Marker interface extending Node with no members of its own.
 */
package o;

public interface Marker2 extends Node {
}
