package o;

/** Supertype of Matrix; it declares no members. */
public interface BaseMatrix {
}
