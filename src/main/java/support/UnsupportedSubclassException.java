package support;

/** Thrown where a subclass has no behaviour written for it. */
public class UnsupportedSubclassException extends RuntimeException {

    public UnsupportedSubclassException(String message) {
        super(message);
    }
}
