package o;

/** Supertype of instantScrollToPosition; it declares no members. */
public interface authenticServerResponse {
}
