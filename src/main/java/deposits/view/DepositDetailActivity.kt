package deposits.view

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.ixvaza.model.MaterialLoginData
import o.BundleKeys
import support.Deposit

/**
 * Shows one deposit on its own screen, for layouts without a detail pane beside the list. The
 * deposit and the login data come as the extras that the deposits list puts in.
 */
class DepositDetailActivity : MaterialFloatingActivity() {

    override fun getFragmentTag(): String = "DepositDetailFragment"

    override fun createFragment(): Fragment = DepositDetailFragment.newInstanceForDeposit(
        intent.getSerializableExtra(KEY_DEPOSIT) as Deposit,
        intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
    )

    override fun setupActionBar(actionBar: ActionBar?) {
        actionBar?.title = getString(R.string.menu_deposit)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun isToolbarVisible(): Boolean = true

    companion object {
        private const val KEY_DEPOSIT = "key_deposit_to_show"
    }
}
