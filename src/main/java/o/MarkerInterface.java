package o;

/** Marker supertype of FlashWriter and RejectableTerms; no members. */
public interface MarkerInterface {
}
