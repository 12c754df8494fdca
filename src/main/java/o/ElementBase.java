package o;

/** Supertype of ResizeListener; no members. */
public interface ElementBase {
}
