package o;

/** The value a CipherHolder holds; no members. */
public interface HeldValue {
}
