/*
 * Declares an interface with no members beyond those of StringDecoder2.Callback.
 */
package o;

public interface CompletableUsingUsingObserver extends StringDecoder2.Callback {
}
