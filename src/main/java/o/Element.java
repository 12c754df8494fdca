package o;

/** Supertype of Animatable and DerivedElement; no members. */
public interface Element {
}
