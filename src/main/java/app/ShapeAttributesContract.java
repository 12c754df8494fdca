/*
 * Subtype of ShapeContract that declares no members of its own.
 */
package app;

public interface ShapeAttributesContract extends ShapeContract {
}
