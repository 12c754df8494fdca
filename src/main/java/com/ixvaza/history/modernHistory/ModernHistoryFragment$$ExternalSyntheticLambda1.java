/*
 * A Runnable that holds a fragment, a boolean and a list. When run, it forwards them as one Object
 * array to ModernHistoryFragment.dispatch, together with two fixed int codes and the fragment's
 * identity hash.
 */
package com.ixvaza.history.modernHistory;

import java.util.ArrayList;

public final class ModernHistoryFragment$$ExternalSyntheticLambda1 implements Runnable {
    public final ModernHistoryFragment f$0;
    public final boolean f$1;
    public final ArrayList f$2;

    public ModernHistoryFragment$$ExternalSyntheticLambda1(ModernHistoryFragment modernHistoryFragment, boolean flag, ArrayList arrayList) {
        this.f$0 = modernHistoryFragment;
        this.f$1 = flag;
        this.f$2 = arrayList;
    }

    @Override
    public final void run() {
        ModernHistoryFragment fragment = this.f$0;
        // The boolean is boxed because all arguments travel in one Object array.
        ModernHistoryFragment.dispatch(new Object[]{fragment, Boolean.valueOf(this.f$1), this.f$2},
                -1689807800, 1689807803, System.identityHashCode(fragment));
    }
}
