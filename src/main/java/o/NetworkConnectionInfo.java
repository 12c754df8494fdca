/*
 * Marker interface that adds nothing to CardBrandClassifier.
 */
package o;

public interface NetworkConnectionInfo extends CardBrandClassifier {
}
