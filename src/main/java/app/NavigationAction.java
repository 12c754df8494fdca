package app;

/**
 * The action a {@link NavigationActionProvider} supplies to run.
 */
public interface NavigationAction {
}
