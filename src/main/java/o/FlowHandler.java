package o;

/**
 * The handler that a card flow hands to its callback once it is ready; its users only hand it
 * on, so it declares no members.
 */
public interface FlowHandler {
}
