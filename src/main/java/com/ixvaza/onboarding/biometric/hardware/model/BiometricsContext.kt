/*
 * Holds an optional fragment or activity and resolves a Context from whichever is set, checking
 * the fragment first.
 */
package com.ixvaza.onboarding.biometric.hardware.model

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BiometricsContext(
    val fragment: Fragment? = null,
    val fragmentActivity: FragmentActivity? = null,
) {

    /**
     * Throws when both fragment and fragmentActivity are null.
     */
    fun requireContext(): Context =
        fragment?.requireContext() ?: fragmentActivity!!


    fun hasFragment() = fragment != null
}
