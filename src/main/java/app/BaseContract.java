package app;

/** Supertype of DerivedContract and ExtendedContract; it declares no members. */
public interface BaseContract {
}
