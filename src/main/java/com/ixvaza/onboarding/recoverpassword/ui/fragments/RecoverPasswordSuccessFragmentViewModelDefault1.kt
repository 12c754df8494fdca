/*
 * Hands back the wrapped fragment itself each time it is invoked.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import androidx.fragment.app.Fragment

class RecoverPasswordSuccessFragmentViewModelDefault1(private val fragment: Fragment) :
        Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
