/*
 * A Runnable that holds one fragment. When run, it calls ModernHistoryFragment.dispatch with that
 * fragment, two fixed int codes and the fragment's identity hash.
 */
package com.ixvaza.history.modernHistory;

public final class ModernHistoryFragment$$ExternalSyntheticLambda3 implements Runnable {
    public final ModernHistoryFragment f$0;

    public ModernHistoryFragment$$ExternalSyntheticLambda3(ModernHistoryFragment modernHistoryFragment) {
        this.f$0 = modernHistoryFragment;
    }

    @Override
    public final void run() {
        ModernHistoryFragment fragment = this.f$0;
        ModernHistoryFragment.dispatch(new Object[]{fragment}, -1628481651, 1628481653,
                System.identityHashCode(fragment));
    }
}
