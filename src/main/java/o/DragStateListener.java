/*
 * Marker interface with no members of its own; it only adds Registered.
 */
package o;

public interface DragStateListener extends Registered {
}
