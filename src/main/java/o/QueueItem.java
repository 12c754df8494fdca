/*
 * An empty marker interface with no methods, so it serves only as a common type that classes can
 * implement.
 */
package o;

public interface QueueItem {
}
