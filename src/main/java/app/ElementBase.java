package app;

/** Supertype of {@link ConcreteElement}; it declares no members. */
public abstract class ElementBase {
}
