/*
 * Abstract call wrapper that passes request, cancel and halfClose straight to delegate(). toString
 * names the concrete class and its delegate.
 */
package o;

import javax.annotation.Nullable;

abstract class CardBrand<ReqT, RespT> extends ForwardingCall<ReqT, RespT> {
    protected abstract ForwardingCall<?, ?> delegate();

    @Override
    public void request(int i) {
        delegate().request(i);
    }

    @Override
    public void cancel(@Nullable String str, @Nullable Throwable th) {
        delegate().cancel(str, th);
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override // java.lang.Object
    public String toString() {
        return new ToStringBuilder.Helper(getClass().getSimpleName(), (byte) 0).add("delegate", delegate()).toString();
    }
}
