package app;

/**
 * Something that can be navigated; {@link NavigationActionProvider} also supplies the action.
 */
public interface Navigable {
}
