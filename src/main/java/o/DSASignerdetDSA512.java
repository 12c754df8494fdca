/*
 * Marker interface that adds nothing to getCornerRadius.
 */
package o;

public interface DSASignerdetDSA512 extends getCornerRadius {
}
