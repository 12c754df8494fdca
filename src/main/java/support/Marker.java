/*
 * Declares an empty interface with no members to implement.
 */
package support;

public interface Marker {
}
