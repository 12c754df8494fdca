/*
 * Final concrete subclass of ElementBase that adds no members.
 */
package app;

public final class ConcreteElement extends ElementBase {
}
