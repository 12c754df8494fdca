package o;

/**
 * The error that a card flow reports to its callbacks and views; its users
 * only hand it on, so it declares no members.
 */
public class FlowError {
}
