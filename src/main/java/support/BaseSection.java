package support;

/** Supertype of Section; it declares no members. */
public interface BaseSection {
}
