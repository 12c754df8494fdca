/*
 * Marker interface that adds no members to Registrable.
 */
package o;

public interface Linearized extends Registrable {
}
