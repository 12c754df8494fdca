package o;

/** Supertype of Session; no members. */
public interface Feature {
}
