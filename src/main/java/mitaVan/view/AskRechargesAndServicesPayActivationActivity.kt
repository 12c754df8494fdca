/*
 * Hosts the recharges and services activation navigation graph in a floating activity: the base
 * class obtains a NavHostFragment for that graph under a fixed tag. Toolbar, back button and
 * action bar setup are switched off.
 */
package mitaVan.view

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity

internal class AskRechargesAndServicesPayActivationActivity : MaterialFloatingActivity() {

    override fun getFragmentTag(): String =
        "AskRechargesAndServicesPayActivationFragmentTag"

    override fun createFragment(): Fragment =
        NavHostFragment.create(
            R.navigation.ask_recharges_and_services_activation_navigation_graph
        )

    /**
     * Deliberately does nothing, because the toolbar is disabled.
     */
    override fun setupActionBar(actionBar: ActionBar?) = Unit

    override fun isToolbarEnabled(): Boolean = false

    override fun shouldShowBackButton(): Boolean = false

    companion object
}
