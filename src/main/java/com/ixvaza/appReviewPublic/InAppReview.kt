/*
 * Contract for app review: setup from a Context, and a trigger taking an Activity and a finish
 * callback.
 */
package com.ixvaza.appReviewPublic

import android.app.Activity
import android.content.Context

interface InAppReview {
    fun triggerInAppReview(activity: Activity, onFinished: () -> Unit)
    fun setupInAppReview(context: Context)
}
