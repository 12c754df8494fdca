/*
 * Read-only checks on some state, plus a link to its parent.
 */
package o;

public interface BoundsCheck {
   boolean isValid();

   boolean isEmpty();

   boolean isComplete();

   boolean isActive();

   BoundsCheck getParent();
}
