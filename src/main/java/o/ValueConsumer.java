package o;

/** Receives values of T; TrimMemoryCallbacks adds and removes these as listeners. */
public interface ValueConsumer<T> {
}
