package o;

/** Supertype of SerializableToken; it declares no members. */
public interface TokenContract {
}
