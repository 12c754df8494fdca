package o;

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
        NullSafety.checkParameter(observable, "");
        NullSafety.checkParameter(handlerInterface, "");
        this.source = observable;
        this.handler = handlerInterface;
    }

    @Override
    public final void execute(Operation.CompletionListener Callback) {
        NullSafety.checkParameter(Callback, "");
        this.callback = Callback;
        if (((Collection) (List) source.entries.values).isEmpty()) {
            Callback.onComplete();
            return;
        }
        this.handler.onNotEmpty();
    }
}
