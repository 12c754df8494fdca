/*
 * Receives each value of type V, plus completion or error signals.
 */
package o;

public interface Blake3Digest<V> {
    void onComplete();

    void onError(Throwable error);

    void onNext(V value);
}
