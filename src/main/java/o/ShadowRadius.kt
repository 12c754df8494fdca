/*
 * Pairs an ObserverEntry with a PayloadEntry; toString uses its own labels.
 */
package o

data class ShadowRadius(
    val pushObserver: ObserverEntry,
    val payload: PayloadEntry
) {
    override fun toString(): String =
        "getShadowRadius(CipherOutputStream=$pushObserver, addByteArrays=$payload)"
}
