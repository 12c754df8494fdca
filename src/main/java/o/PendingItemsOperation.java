/*
 * A chain step that checks whether the source's entries are empty: if so it completes at once,
 * otherwise it notifies the handler and leaves the step open.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class PendingItemsOperation extends ChainedOperation {
    private final ReaderSettings2 source;
    public final Handler handler;
    public Operation.CompletionListener callback;

    public interface Handler {
        public void onNotEmpty();

        public void onEmpty();
    }

    public PendingItemsOperation(ReaderSettings2 observable, Handler handlerInterface) {
        super();
        Intrinsics.checkNotNullParameter(observable, "");
        Intrinsics.checkNotNullParameter(handlerInterface, "");
        this.source = observable;
        this.handler = handlerInterface;
    }

    @Override
    public final void execute(Operation.CompletionListener Callback) {
        Intrinsics.checkNotNullParameter(Callback, "");
        // Stored before the check so the callback stays reachable for finishing the step later,
        // after the handler has been notified.
        this.callback = Callback;
        if (((Collection) (List) source.entries.values).isEmpty()) {
            Callback.onComplete();
            return;
        }
        // Completion is left to whoever later uses the stored callback; onEmpty is not called
        // here.
        this.handler.onNotEmpty();
    }
}
