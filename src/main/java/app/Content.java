package app;

/**
 * The content that a {@link ContentHolder} holds.
 */
public interface Content {
}
