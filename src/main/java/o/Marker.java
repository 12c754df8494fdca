/*
 * Marker interface with no members of its own that tags implementers as androidx navigation
 * arguments.
 */
package o;

public interface Marker extends androidx.navigation.NavArgs {}
