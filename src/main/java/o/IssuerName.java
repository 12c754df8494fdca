/*
 * Marker type adding no members to CheckableImageButtonSavedState.
 */
package o;

public interface IssuerName extends CheckableImageButtonSavedState {
}
