package o;

/**
 * Wraps a throwable raised by non-Glide code under a fixed message.
 */
final class NonGlideException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    NonGlideException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
