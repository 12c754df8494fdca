package o;

/**
 * The saved state of a card flow screen that its view restores; its users
 * only hand it on, so it declares no members.
 */
public class FlowState {
}
