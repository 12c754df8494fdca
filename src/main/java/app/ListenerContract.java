package app;

/** Supertype of SelectionListenerContract; it declares no members. */
public interface ListenerContract {
}
