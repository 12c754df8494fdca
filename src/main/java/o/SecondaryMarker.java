/*
 * Declares a marker interface that extends PrimaryMarker without adding members.
 */
package o;

public interface SecondaryMarker extends PrimaryMarker {
}
