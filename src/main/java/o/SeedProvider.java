/*
 * Marker interface adding nothing beyond what RadiusProvider declares.
 */
package o;

public interface SeedProvider extends RadiusProvider {
}
