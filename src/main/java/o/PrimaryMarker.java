package o;

/** Marker supertype of SecondaryMarker; it declares no members. */
public interface PrimaryMarker {
}
