package o;

/** Supertype of EntrySource and ExtensionSource; it declares no members. */
public interface BaseSource {
}
