/*
 * Interface extending Marker with no members of its own.
 */
package o;

public interface ConcurrentWeakMapKt extends Marker {
}
