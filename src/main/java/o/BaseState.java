package o;

/** Supertype of Keyed and SavedState; it declares no members. */
public interface BaseState {
}
