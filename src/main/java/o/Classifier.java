package o;

/**
 * Supertype of CardBrandClassifier (and so of NetworkConnectionInfo and SetMarker); PaymentResolver
 * only tests a found classifier with instanceof. It declares no members.
 */
public interface Classifier {
}
