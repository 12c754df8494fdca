/*
 * Runnable that reaches the outer fragment through the captured callback, starts fading the
 * fragment's fade view to full opacity and stops loading.
 */
package com.ixvaza.history.modernHistory;

public final /* synthetic */ class MaterialModernHistoryDetailFragment$2$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ MaterialModernHistoryDetailFragment$1 f$0;

    public /* synthetic */ MaterialModernHistoryDetailFragment$2$$ExternalSyntheticLambda0(MaterialModernHistoryDetailFragment$1 callback) {
        this.f$0 = callback;
    }

    public final void run() {
        MaterialModernHistoryDetailFragment.getFadeView(this.f$0.this$0).animate().alpha(1.0f);
        // animate() returns at once, so stopLoading runs while the fade is still in progress, not
        // after it ends.
        this.f$0.this$0.stopLoading();
    }
}
