package com.ixvaza.history.modernHistory;

import support.ResultCallback;

/**
 * Result callback that ignores the delivered result, including null, and calls a static fragment
 * method.
 */
public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda10 implements ResultCallback {
    public final void onActivityResult(Object obj) {
        MaterialModernHistoryDetailFragment.isValidPerfMetric();
    }
}
