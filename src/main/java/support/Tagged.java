/*
 * A marker interface extending Marker that adds no members of its own.
 */
package support;

public interface Tagged extends Marker {
}
