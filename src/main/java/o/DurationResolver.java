/*
 * Marker interface that adds no members beyond those inherited from Resolver.
 */
package o;

public interface DurationResolver extends Resolver {
}
