package app;

/** Supertype of ShapeAttributesContract; it declares no members. */
public interface ShapeContract {
}
