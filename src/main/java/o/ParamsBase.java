package o;

/** Marker supertype of ShakeParams; it declares no members. */
public interface ParamsBase {
}
