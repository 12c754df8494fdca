/*
 * Marker interface that adds no members beyond those inherited from Registrable.
 */
package o;

public interface AssociatedText extends Registrable {
}
