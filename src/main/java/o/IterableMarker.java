package o;

/** Supertype of WrappingIterable; no members. */
public interface IterableMarker {
}
