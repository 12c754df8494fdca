/*
 * Adds no members of its own to BaseRegistrable.
 */
package app;

public interface Registrable extends BaseRegistrable {
}
