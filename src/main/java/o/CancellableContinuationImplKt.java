/*
 * Abstract delegating wrapper that forwards every read to the object from getDelegate(). It also
 * exposes the innermost backend through unwrap, which peels off nested wrappers of this same type.
 * toString avoids the delegate whenever isComputed reports false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class CancellableContinuationImplKt extends DelegateBase {
    public CancellableContinuationImplKt() {
        super((byte) 0);
    }

    @Override
    public final DigestInfo getDigestInfo() {
        return getDelegate().getDigestInfo();
    }

    @Override
    public final List<Item> getDelegateList() {
        return getDelegate().getDelegateList();
    }

    @Override
    public final boolean isMarked() {
        return getDelegate().isMarked();
    }

    @Override
    public final ZoneInfo getZone() {
        return getDelegate().getZone();
    }

    @Override
    public final ChangeRegistry getDelegateStatus() {
        return getDelegate().getDelegateStatus();
    }

    @Override
    public final BackendHolder unwrap() {
        // Follow nested wrappers down to the innermost delegate
        DelegateBase delegate = getDelegate();
        while (delegate instanceof CancellableContinuationImplKt) {
            delegate = ((CancellableContinuationImplKt) delegate).getDelegate();
        }
        // The innermost delegate must be non-null and a BackendHolder; otherwise the null check or
        // the cast throws.
        Intrinsics.checkNotNull(delegate, "");
        return (BackendHolder) delegate;
    }

    protected abstract DelegateBase getDelegate();

    /**
     * Defaults to true; a subclass that returns false makes toString print a placeholder instead
     * of reading the delegate.
     */
    public boolean isComputed() {
        return true;
    }

    @Override // java.lang.Object
    public String toString() {
        return isComputed() ? getDelegate().toString() : "<Not computed yet>";
    }
}
