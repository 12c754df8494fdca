/*
 * Marker interface extending Element that declares no members of its own.
 */
package o;

public interface DerivedElement extends Element {
}
