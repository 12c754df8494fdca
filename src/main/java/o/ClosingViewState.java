/*
 * Wraps a key-holding view state that forwards items to its superclass until CipherOutputStream or
 * the Throwable overload of addByteArrays marks it closed. After that, Closeable items go to
 * StandardHeaders.JCERSAPublicKey instead, and all other items are dropped.
 */
package o;

import java.io.Closeable;

final class ClosingViewState extends TipPercentageViewState {
    private boolean closed;
    private final iy.JCERSAPublicKey key;

    public ClosingViewState(iy.JCERSAPublicKey key) {
        this.key = key;
    }

    @Override
    protected final iy.JCERSAPublicKey JCERSAPublicKey() {
        return this.key;
    }

    // Once closed, incoming items are closed instead of being passed on.
    @Override
    public final void addByteArrays(isJCB.addByteArrays item) {
        if (this.closed) {
            if (item instanceof Closeable) {
                StandardHeaders.JCERSAPublicKey((Closeable) item);
            }
        } else {
            super.addByteArrays(item);
        }
    }

    @Override
    public final void CipherOutputStream(boolean z) {
        // Set before delegating, so items arriving after this call are no longer forwarded.
        this.closed = true;
        super.CipherOutputStream(z);
    }

    @Override
    public final void addByteArrays(Throwable th) {
        this.closed = true;
        super.addByteArrays(th);
    }
}
