/*
 * Declares a final subclass of Timer that adds no members of its own.
 */
package o;

public final class CollapsedTypeface extends Timer {
}
