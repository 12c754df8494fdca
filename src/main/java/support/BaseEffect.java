package support;

/** Supertype of ScrollEffect; it declares no members. */
public interface BaseEffect {
}
