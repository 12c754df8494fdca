package o;

/** Marker of the read-only collection and iterator types (like Kotlin's KMappedMarker); it has no members. */
public interface AESPBEWithSHA256AESCBC192 {
}
