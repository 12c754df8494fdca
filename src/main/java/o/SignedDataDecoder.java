/*
 * Wraps a value together with the thread that constructed the wrapper.
 */
package o;

final class SignedDataDecoder<T> {
    final T value;
    final Thread thread;

    SignedDataDecoder(final T value) {
        this.value = value;
        this.thread = Thread.currentThread();
    }
}
