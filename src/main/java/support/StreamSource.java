package support;

/**
 * A source that a {@link StreamOpener} opens as a stream.
 */
public interface StreamSource {
}
