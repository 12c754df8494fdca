/*
 * A Runnable that applies a saved selection and then reloads history for a saved page on the
 * fragment that the stored ModernHistoryFragment$2 listener belongs to.
 */
package com.ixvaza.history.modernHistory;

import support.HistoryListener;

public final class ModernHistoryFragment$4$$ExternalSyntheticLambda0 implements Runnable {
    public final ModernHistoryFragment$2 f$0;
    public final HistoryListener.Selection f$1;
    public final int f$2;

    public ModernHistoryFragment$4$$ExternalSyntheticLambda0(ModernHistoryFragment$2 listener, HistoryListener.Selection selection, int page) {
        this.f$0 = listener;
        this.f$1 = selection;
        this.f$2 = page;
    }

    @Override
    public final void run() {
        ModernHistoryFragment$2 listener = this.f$0;
        // The order is fixed: the selection is applied first, then the loading indicator is shown,
        // then retrieveHistory(page, true) starts the reload, so the fetch runs with the new
        // selection.
        ModernHistoryFragment.setSelection(listener.this$0, this.f$1);
        ModernHistoryFragment.getHistoryView(listener.this$0).showLoadingIndicator();
        ModernHistoryFragment.access$16900(listener.this$0).retrieveHistory(this.f$2, true);
    }
}
