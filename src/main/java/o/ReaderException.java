package o;

/**
 * Extends Throwable directly, so it is checked and callers must catch or declare it.
 */
public final class ReaderException extends Throwable {
    public ReaderException(String str) {
        super(str);
        Checks.checkNotNull(str, "");
    }
}
