package o;

/** Marker supertype of AuthorizationCodeExtra; it declares no members. */
public interface ResponseExtra {
}
