/*
 * Marker interface that adds no members to Task beyond its type.
 */
package o;

public interface Abortable extends Task {
}
