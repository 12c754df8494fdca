package o;

/** The key type of KeyValueStore. It declares no members. */
public final class getFilterBytes {
}
