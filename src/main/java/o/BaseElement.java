package o;

/** Supertype of ElementFlag and PairElement; it declares no members. */
public abstract class BaseElement {
}
