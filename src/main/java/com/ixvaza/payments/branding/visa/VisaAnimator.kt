/*
 * Makes the view visible at once, then after 500 ms on the main looper turns on sound and
 * checkmark mode on the SensoryBrandingView and calls addByteArrays, passing it a lambda that runs
 * the caller's callback.
 */
package com.ixvaza.payments.branding.visa

import android.os.Handler
import android.os.Looper
import android.view.View
import com.pelvinex.SensoryBrandingView
import o.setRequirements

class VisaAnimator(
    private val view: View,
    private val sensoryBrandingView: SensoryBrandingView,
) {

    fun animate(callback: () -> Unit) {
        view.visibility = View.VISIBLE

        Handler(Looper.getMainLooper()).postDelayed({
            with(sensoryBrandingView) {
                isSoundEnabled = true
                checkmarkMode = setRequirements.CHECKMARK
                addByteArrays {
                    callback()
                }
            }
        }, 500)
    }

}
