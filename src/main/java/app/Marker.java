/*
 * Declares no members; its implementers take on the NavArgs type from the androidx Navigation
 * library.
 */
package app;

public interface Marker extends androidx.navigation.NavArgs {}
