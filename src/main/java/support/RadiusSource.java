package support;

/** Supertype of ByteStore; it declares no members. */
public interface RadiusSource {
}
