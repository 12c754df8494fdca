/*
 * Launches the fragment's appear animation block as a new coroutine in the receiving scope,
 * without waiting for it.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.runAppearAnimation(fragment: NationalIdFragment) {
    launch {
        appearAnimationBlock(fragment)
    }
}
