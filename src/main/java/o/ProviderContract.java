package o;

/** Marker supertype of DataProvider and ItemProvider; it declares no members. */
public interface ProviderContract {
}
