package app;

/**
 * The result of {@link Convertible#convert()}.
 */
public interface Converted {
}
