/*
 * Declares one method that turns a bundle and flag into an IntentBuilder.
 */
package com.ixvaza.featureWelcomePublic

import android.os.Bundle
import o.IntentBuilder

interface FeatureWelcomeNavigation {
    /**
     * Callers may omit both arguments: each call then gets a fresh empty Bundle and false.
     */
    fun getWelcomeIntent(bundle: Bundle = Bundle(), cleanTask:Boolean = false): IntentBuilder
}
