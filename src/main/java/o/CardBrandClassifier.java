/*
 * Marker interface extending Classifier without adding members.
 */
package o;

public interface CardBrandClassifier extends Classifier {
}
