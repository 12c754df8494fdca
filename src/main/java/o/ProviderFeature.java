package o;

/** Marker supertype of DataProvider; it declares no members. */
public interface ProviderFeature {
}
