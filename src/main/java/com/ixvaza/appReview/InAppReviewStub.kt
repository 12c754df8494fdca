/*
 * Implements InAppReview with bodies that do nothing, so no review is ever set up or shown.
 */
package com.ixvaza.appReview

import android.app.Activity
import android.content.Context
import com.ixvaza.appReviewPublic.InAppReview

class InAppReviewStub : InAppReview {
    /**
     * Never invokes onFinished, so callers get no callback.
     */
    override fun triggerInAppReview(activity: Activity, onFinished: () -> Unit) {
        //no-op
    }

    override fun setupInAppReview(context: Context) {
        //no-op
    }
}
