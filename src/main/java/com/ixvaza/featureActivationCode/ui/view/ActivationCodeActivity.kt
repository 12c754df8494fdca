package com.ixvaza.featureActivationCode.ui.view

import androidx.fragment.app.Fragment
import com.ixvaza.viewutils.activity.SingleFragmentActivity
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

/**
 * Hosts the reader activation code screen.
 */
class ActivationCodeActivity : SingleFragmentActivity() {

    override fun getFragment(): Fragment = ActivationCodeFragment.newInstance()

    companion object {
        val intentBuilder: IntentBuilder
            get() = ActivityIntentBuilder().setClass(ActivationCodeActivity::class.java)
    }
}
