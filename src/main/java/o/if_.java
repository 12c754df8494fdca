package o;

/** Marker supertype of NanoTimeSource; it declares no members. */
public interface if_ {
}
