/*
 * A flow that holds a money amount and does no work of its own: each lifecycle method forwards
 * straight to one listener callback. start always reports onStart with FALSE. finish is the one
 * method that chooses between two callbacks, based on whether an error is given.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

public final class PrintReceiptModuleStub extends AbstractFlow {
    /**
     * Set only in the constructor and returned unchanged by getAmount.
     */
    private MaterialMoney money;

    public PrintReceiptModuleStub(AbstractFlow.Listener listener, MaterialMoney materialMoney) {
        super(listener);
        this.money = materialMoney;
    }

    @Override
    public final void start() {
        // Always passes FALSE, since no state is kept that could decide otherwise.
        this.listener.onStart(Boolean.FALSE);
    }

    @Override
    public final MaterialMoney getAmount() {
        return this.money;
    }

    @Override
    public final void finish(FlowError error, String str) {
        // A null error means success, and in that case the str message is not passed on.
        if (error != null) {
            this.listener.onError(error, str);
        } else {
            this.listener.onSuccess();
        }
    }

    @Override
    public final void cancel() {
        this.listener.onCancel();
    }

    @Override
    public final void reportError(FlowError error) {
        this.listener.onErrorReported(error);
    }

    @Override
    public final void handleCode(String str, CodeBuilder codeBuilder) {
        this.listener.onCode(str, codeBuilder);
    }

    @Override
    public final void handleCodeBuilder(CodeBuilder codeBuilder) {
        this.listener.onCodeBuilder(codeBuilder);
    }

    @Override
    public final void handleMessage(String str) {
        this.listener.onMessage(str);
    }

    @Override
    public final void schedule() {
        this.listener.onScheduled();
    }

    @Override
    public final void handleStatus(String str) {
        this.listener.onStatus(str);
    }

    @Override
    public final void complete() {
        this.listener.onComplete();
    }

    @Override
    public final void reset() {
        this.listener.onReset();
    }
}
