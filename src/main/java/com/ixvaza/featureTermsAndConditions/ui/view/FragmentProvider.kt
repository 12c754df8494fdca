/*
 * Wraps an existing Fragment as a no-argument function returning that same instance.
 */
package com.ixvaza.featureTermsAndConditions.ui.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
