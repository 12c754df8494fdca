/*
 * Extends Navigable with a single accessor for the NavigationAction to perform.
 */
package app;

public interface NavigationActionProvider extends Navigable {
    NavigationAction getAction();
}
