/*
 * Marker interface that adds no members to Registrable, only a distinct type.
 */
package app;

public interface RegistrableItem extends Registrable {
}
