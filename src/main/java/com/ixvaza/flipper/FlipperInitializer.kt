/*
 * Contract for a setup step that runs against an Android Context.
 */
package com.ixvaza.flipper

import android.content.Context

interface FlipperInitializer {
    fun initialize(context: Context)
}
