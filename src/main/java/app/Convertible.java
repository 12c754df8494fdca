package app;

/**
 * Something that converts itself ({@link Conversions#convert}).
 */
public interface Convertible {
    Converted convert();
}
