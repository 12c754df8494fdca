package o;

/** The value a Fallback maps; no members. */
public interface FallbackValue {
}
