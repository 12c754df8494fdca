/*
 * Activity-result callback that discards the result object and calls the static advanceSequence,
 * so it holds no fragment reference.
 */
package com.ixvaza.history.modernHistory;

import androidx.activity.result.ActivityResultCallback;

public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda10 implements ActivityResultCallback<Object> {
    public final void onActivityResult(Object obj) {
        MaterialModernHistoryDetailFragment.advanceSequence();
    }
}
