package o;

/** Supertype of Expirable; it declares no members. */
public interface CountryIdProvider {
}
