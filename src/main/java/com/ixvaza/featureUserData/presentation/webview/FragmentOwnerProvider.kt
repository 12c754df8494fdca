/*
 * Supplies one fixed fragment as a no-argument function, returning that same instance on every
 * call.
 */
package com.ixvaza.featureUserData.presentation.webview

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
