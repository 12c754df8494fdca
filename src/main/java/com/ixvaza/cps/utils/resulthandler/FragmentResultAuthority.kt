/*
 * Launches each request through the fragment's startActivityForResult, with codes numbered from
 * requestBase by ContextResultAuthority.
 */
package com.ixvaza.cps.utils.resulthandler

import android.content.Intent
import androidx.fragment.app.Fragment

class FragmentResultAuthority(val fragment: Fragment, requestBase: Int) : ContextResultAuthority(requestBase) {

    override fun startRequest(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }

}
