/*
 * Marker interface that adds no members to Registrable.
 */
package o;

public interface ExtendedRegistrable extends Registrable {
}
