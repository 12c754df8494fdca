package o;

/** Supertype of getMacAddress; it declares no members. */
public interface getUsedKeyId {
}
