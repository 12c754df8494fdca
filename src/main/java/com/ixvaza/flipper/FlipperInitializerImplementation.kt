/*
 * Implements the initializer with an empty body, so initialize does nothing.
 */
package com.ixvaza.flipper

import android.content.Context

class FlipperInitializerImplementation(): FlipperInitializer {
    override fun initialize(context: Context) {
    }
}
