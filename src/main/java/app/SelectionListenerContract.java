/*
 * Subtype of ListenerContract that declares no members of its own.
 */
package app;

public interface SelectionListenerContract extends ListenerContract {
}
