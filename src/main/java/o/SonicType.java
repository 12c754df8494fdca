package o;

/**
 * The kind of sonic cue that a TrackEvent records; events compare it by identity. No file names its
 * values, so it declares none.
 */
public enum SonicType {
}
