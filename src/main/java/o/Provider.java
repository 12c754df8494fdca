package o;

/** Supplies values of T; ProviderRegistry stores these by type. */
public interface Provider<T> {
}
