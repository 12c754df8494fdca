package o;

/** Marker supertype of ExtendedContract2; it declares no members. */
public interface isDuplexokhttp {
}
