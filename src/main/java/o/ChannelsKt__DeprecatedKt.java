/*
 * Text builder that carries a context object and an optional listener. getListener returns the
 * listener as given. toString shows only the context.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelsKt__DeprecatedKt extends TextBuilder implements ListenerProvider {
    private final LiveDataObserver listener;
    private final ViewExtensionsKt context;

    public ChannelsKt__DeprecatedKt(ViewExtensionsKt kt, DelegateBase delegateBase, LiveDataObserver liveDataObserver, ObservableDelayDelayObserverOnError observableDelayDelayObserverOnError) {
        Intrinsics.checkNotNullParameter(kt, "");
        Intrinsics.checkNotNullParameter(delegateBase, "");
        super(delegateBase, observableDelayDelayObserverOnError);
        this.context = kt;
        // Unlike the first two arguments, the listener and the last argument are not null-checked,
        // so getListener may return null.
        this.listener = liveDataObserver;
    }

    @Override
    public final LiveDataObserver getListener() {
        return this.listener;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Cxt { " + this.context + " }";
    }
}
