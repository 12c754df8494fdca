package o;

/** A holder of T (CipherHolder; Lookup bounds its T by it); no members. */
public interface Holder<T> {
}
