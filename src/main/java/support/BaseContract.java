package support;

/** Supertype of ExtendedContract; it declares no members. */
public interface BaseContract {
}
