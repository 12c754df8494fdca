package o;

/**
 * Declares no members; it serves purely as a type tag.
 */
public interface Marker {
}
