/*
 * Marker type extending Resource; it declares no members of its own.
 */
package o;

public interface HeldResource extends Resource {
}
