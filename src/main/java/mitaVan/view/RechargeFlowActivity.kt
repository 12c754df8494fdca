/*
 * Hosts the recharge payment flow in a floating activity with no drawer or toolbar. createFragment
 * reads a Company and login data from the launching intent, wraps them in RechargeFlowArgs and
 * starts a NavHostFragment on the recharge navigation graph. A back press goes first to a
 * BackPressListener, which may be the hosted fragment or one of its children. With no listener,
 * the press pops the navigation back stack, and the activity finishes when nothing is popped.
 */
package mitaVan.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData
import o.BackPressListener
import o.BundleKeys
import support.RechargeFlowArgs

/**
 * An [com.ixvaza.viewutils.activity.MaterialFloatingActivity] subclass that handles recharge payment
 */
class RechargeFlowActivity : MaterialFloatingActivity() {

    private companion object {
        /**
         * The launching intent must carry the Company under this key.
         */
        private const val KEY_COMPANY = "KEY_COMPANY"
    }

    override fun getFragmentTag(): String = "RechargeFlowFragmentTag"

    /**
     * Up is handled exactly like back, so it follows the same listener-then-pop order.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun isDrawerEnabled() = false

    override fun shouldShowToolbar(): Boolean = false

    override fun onSetupActionBar(actionBar: ActionBar) {
        // do nothing
    }

    override fun createFragment(): Fragment {
        // Both extras are required: a missing bundle throws at !!, and a wrong type fails the
        // cast.
        val company: Company = intent.extras!!.getSerializable(KEY_COMPANY) as Company
        val loginData = intent.extras!!.getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData

        val flowArgs = RechargeFlowArgs.Builder(company, loginData).build()
        return NavHostFragment.create(R.navigation.recharge_service_navigation_graph, flowArgs.toBundle())
    }

    override fun onBackPressed() {
        // The lookup uses the tag given to the base class, which should find the fragment built by
        // createFragment.
        var currentFragment = supportFragmentManager.findFragmentByTag(getFragmentTag())

        if (currentFragment is BackPressListener) {
            (currentFragment as BackPressListener).onBackPressed()
            return
        }

        var fragments: List<Fragment>
        val childFragmentManager = currentFragment?.childFragmentManager
        // A null host gives an empty list, so the loop is skipped.
        fragments = childFragmentManager?.fragments ?: emptyList()

        // Only the first listener found handles the press.
        for (fragment in fragments) {
            if (fragment is BackPressListener) {
                (fragment as BackPressListener).onBackPressed()
                return
            }
        }

        val goup = findNavController(R.id.fragmentContainer).popBackStack()

        // A false result means nothing was popped, so the activity closes.
        if (!goup) finish()
    }

}
