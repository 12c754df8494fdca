package o;

/** Marker supertype of the interfaces that extend it; it declares no members. */
public interface Registered {
}
