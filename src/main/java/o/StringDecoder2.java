package o;

/**
 * The decoder whose callback CompletableUsingUsingObserver extends; the callback has no members.
 */
public interface StringDecoder2 {
    interface Callback {
    }
}
