package o;

/** Marker supertype of ElementList; it declares no members. */
public interface Sized {
}
