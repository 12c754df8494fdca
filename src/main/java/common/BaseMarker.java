package common;

/** Supertype of Alpha3Marker and DerivedMarker; it declares no members. */
public interface BaseMarker {
}
