/*
 * Marker interface that extends CardBrandClassifier and adds no members.
 */
package o;

public interface SetMarker extends CardBrandClassifier {
}
