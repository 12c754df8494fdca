package o;

/** Supertype of LookupResult and Marker2; no members. */
public interface Node {
}
