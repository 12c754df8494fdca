/*
 * Marker interface adding nothing to the base provider contract.
 */
package o;

public interface CornerRadiusProvider extends BaseProvider {
}
