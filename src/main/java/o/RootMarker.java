package o;

/** Marker supertype of ChildMarker; it declares no members. */
public interface RootMarker {
}
