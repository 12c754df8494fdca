/*
 * Adds no members; a narrower type for BaseBounds.
 */
package o;

public interface Bounds extends BaseBounds {
}
