package app;

/** Supertype of ExtendedFeature; it declares no members. */
public interface BaseFeature {
}
