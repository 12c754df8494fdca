package app;

/**
 * An entry that {@link ToStringFunction} maps to its text.
 */
public interface LengthEntry {
}
