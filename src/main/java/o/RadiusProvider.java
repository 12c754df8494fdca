package o;

/** Marker supertype of SeedProvider; it declares no members. */
public interface RadiusProvider {
}
