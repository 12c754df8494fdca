package o;

/** Supertype of IssuerName. It declares no members. */
public interface CheckableImageButtonSavedState {
}
