package o;

/** Marker supertype of CMCEKey; it declares no members. */
public interface RegisteredType {
}
