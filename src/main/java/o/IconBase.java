package o;

/** Supertype of IconUri; no members. */
public interface IconBase {
}
