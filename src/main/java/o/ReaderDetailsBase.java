package o;

/** Supertype of ReaderDetailsSharedBase, as ReaderDetailsSharedView returns it. */
public interface ReaderDetailsBase {
}
