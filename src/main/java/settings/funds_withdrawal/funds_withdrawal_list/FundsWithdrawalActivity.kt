/*
 * Hosts FundsWithdrawalFragment in a floating, non-transparent activity and passes it the
 * MaterialLoginData received as an intent extra. Back presses, including the action bar's up
 * arrow, go to that fragment, which closes the screen.
 */
package settings.funds_withdrawal.funds_withdrawal_list

import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment

import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.ixvaza.model.MaterialLoginData

import o.BackPressListener
import o.BundleKeys

class FundsWithdrawalActivity : MaterialFloatingActivity() {

    override fun setupActionBar(actionBar: ActionBar?) {
        actionBar?.apply {
            setTitle(getString(R.string.retiro_de_fondos) as CharSequence)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun createFragment(): Fragment {
        // The extra is required, so its absence fails early with IllegalArgumentException instead
        // of a later cast error.
        if (!intent.hasExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA)) {
            throw IllegalArgumentException("Datos de settings no recibidos")
        }
        val materialLoginData = intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        return FundsWithdrawalFragment.newInstance(materialLoginData)
    }

    override fun getFragmentTag() = FundsWithdrawalFragment.fragmentTag()

    /**
     * A fragment implementing BackPressListener must be registered under fragmentTag, or the cast
     * throws.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(FundsWithdrawalFragment.fragmentTag()) as BackPressListener)
            .onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all items count as handled but only home acts.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun isFloating() = true

    override fun isTransparent() = false
}
