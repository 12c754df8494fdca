package com.ixvaza.history

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixvaza.model.Constants
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.activity.SingleFragmentActivity
import com.model.ixvaza.model.MaterialLoginData

/** Hosts SendReceiptFragment for an operation of the history, from the extras the history detail puts. */
class SendReceiptActivity : SingleFragmentActivity() {

    private lateinit var loadingPopUp: LoadingPopUp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The up arrow that SendReceiptFragment.onOptionsItemSelected takes as back.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingPopUp = LoadingPopUp(this, findViewById<FrameLayout>(android.R.id.content))
    }

    override fun getFragment(): Fragment = SendReceiptFragment.newInstance(
        intent.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData,
        intent.getStringExtra(Constants.KEY_LAST_EMAIL_USED),
        intent.getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false),
        intent.getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false),
        intent.getStringExtra(Constants.KEY_AMOUNT),
        intent.getIntExtra(Constants.KEY_HISTORY_OPERATION_ID, 0)
    )

    fun showLoadingPopUp() {
        loadingPopUp.show()
    }
}
