package app;

/** Supertype of Registrable; it declares no members. */
public interface BaseRegistrable {
}
