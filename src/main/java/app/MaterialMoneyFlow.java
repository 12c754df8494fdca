/*
 * Passes a money flow's start, prompt, code, status and message events to the inherited listener,
 * making one show call per event, and keeps the amount passed at construction for getMoney.
 */
package app;

import com.model.ixvaza.model.MaterialMoney;

public final class MaterialMoneyFlow extends AbstractFlow {
    private MaterialMoney money;

    public MaterialMoneyFlow(AbstractFlow.Session session, MaterialMoney materialMoney) {
        super(session);
        this.money = materialMoney;
    }

    @Override
    public final void onFlowStarted() {
        this.listener.showFlowStarted();
    }

    @Override
    public final void onPrompt(String str, CodeBuilder codeBuilder) {
        // Only the prompt text is forwarded; the CodeBuilder argument is not used here.
        this.listener.showPrompt(str);
    }

    @Override
    public final void onCode(CodeBuilder codeBuilder) {
        this.listener.showCode(codeBuilder);
    }

    @Override
    public final void onStatus(String str) {
        this.listener.showStatus(str);
    }

    @Override
    public final void onMessage(String str) {
        this.listener.showMessage(str);
    }

    @Override
    public final MaterialMoney getMoney() {
        // Returns the same reference given to the constructor, with no null check or copy.
        return this.money;
    }
}
