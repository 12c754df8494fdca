/*
 * Adds nothing beyond getCornerRadius.
 */
package o;

public interface MasterCard extends getCornerRadius {
}
