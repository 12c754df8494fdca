/*
 * Marker interface that adds nothing to getCornerRadius.
 */
package o;

public interface gf_frac extends getCornerRadius {
}
