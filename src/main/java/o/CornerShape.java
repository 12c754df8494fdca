/*
 * Marker interface adding nothing to CornerRadiusSource beyond a distinct type.
 */
package o;

public interface CornerShape extends CornerRadiusSource {
}
