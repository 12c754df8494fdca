package o;

/** What ReaderDetailsSharedBase.getHolder returns. */
public final class ReaderDetailsHolder {
}
