package com.ixvaza.featureCommissionsWebview.presentation

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.activity.SingleFragmentActivity

/**
 * Hosts the commissions web view; the fragment shows and hides the loading pop-up over it.
 */
class CommissionsActivity : SingleFragmentActivity() {

    private lateinit var loadingPopUp: LoadingPopUp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingPopUp = LoadingPopUp(this, findViewById<FrameLayout>(android.R.id.content))
    }

    override fun getFragment(): Fragment = CommissionsFragment()

    fun showLoadingPopUp() {
        loadingPopUp.show()
    }

    fun hideLoadingPopUp() {
        loadingPopUp.hide()
    }
}
