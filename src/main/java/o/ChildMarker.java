/*
 * Declares a memberless subtype of RootMarker; implementers are also RootMarker instances.
 */
package o;

public interface ChildMarker extends RootMarker {
}
