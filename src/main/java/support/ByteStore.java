/*
 * Interface that adds no members to RadiusSource, so any implementation is also a RadiusSource.
 */
package support;

public interface ByteStore extends RadiusSource {
}
