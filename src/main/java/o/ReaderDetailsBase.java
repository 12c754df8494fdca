package o;

/** Supertype of ReaderDetailsSharedBase, as ReaderDetailsSharedView returns it. */
public interface ReaderDetailsBase {
    /** The details this one is based on; ReaderDetailsSharedView overrides it. */
    ReaderDetailsBase getBase();
}
