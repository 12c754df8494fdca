package o;

/** Supertype of KeyManagerInterface; it declares no members. */
public interface BaseKeyManagerInterface {
}
