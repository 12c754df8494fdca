/*
 * Hosts the social tip navigation flow. The companion builder packs the sale cart, login data and
 * facturator into a Bundle under BundleKeys, and onCreate passes the launching intent's extras to
 * the navigation graph as start arguments. onCreate must run first, because it sets up the
 * binding, toolbar, graph and appBarConfig that onSupportNavigateUp reads later. Up navigation
 * opens the drawer at a top-level destination; otherwise it pops the nav stack, then falls back to
 * the config callback, and it finishes the activity when none of these handles it.
 */
package com.ixvaza.featureSocialTip.presentation.main.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.databinding.ActivityTipBinding
import com.ixvaza.viewutils.extensions.setStatusBarColor
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.ActionBarListener
import o.AppBarConfig
import o.BundleKeys

class TipActivity : AppCompatActivity() {

    companion object {

        fun getIntentBuilder(
            materialLoginData: MaterialLoginData,
            saleCart: MaterialSaleCart,
            facturator: Facturator?
        ): ActivityIntentBuilder =
            ActivityIntentBuilder().apply {
                setData(
                    Bundle().apply {
                        putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
                        putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
                        // The facturator may be null; the key is still written, holding null.
                        putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
                    }
                )
                setClass(TipActivity::class.java)
            }
    }

    private lateinit var binding: ActivityTipBinding

    private lateinit var appBarConfig: AppBarConfig

    /**
     * Lazy because the nav host view can only be found after setContentView in onCreate.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment_content_social_tip)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The graph receives the same extras written by getIntentBuilder, so its destinations can
        // read the cart, login data and facturator.
        navController.setGraph(R.navigation.tip_navigation, intent.extras)
        // Assigned here before any up press; onSupportNavigateUp would throw on this lateinit
        // field if reached earlier.
        appBarConfig = AppBarConfig.Builder().build()
        navController.addOnDestinationChangedListener(ActionBarListener(this, appBarConfig))
        setStatusBarColor()
    }

    override fun onSupportNavigateUp(): Boolean {
        val drawerLayout = appBarConfig.drawerLayout
        val topLevelDestinationIds = appBarConfig.topLevelDestinationIds
        val currentDestination = navController.currentDestination
        // Opens the drawer when the current destination or one of its parents is top-level
        val openableLayoutOpened: Boolean = drawerLayout != null && currentDestination != null &&
                run {
                    // Starts non-null, since currentDestination was checked, and climbs through
                    // parent graphs until the root's null parent. A destination nested in a
                    // top-level graph therefore still opens the drawer.
                    var destKey: NavDestination? = currentDestination
                    do {
                        if (topLevelDestinationIds.contains(destKey!!.id)) {
                            drawerLayout.open()
                            return@run true
                        }
                        destKey = destKey.parent
                    } while (destKey != null)

                    false
                }

        // Order matters: drawer first, then stack pop, then the callback. A missing callback
        // counts as not handled.
        val couldNavigateUpDest =
            if (openableLayoutOpened) {
                true
            } else if (!navController.navigateUp()) {
                appBarConfig.callback?.onNavigateUp() ?: false
            } else {
                true
            }

        // For example, at the start destination with no drawer and no callback, navigateUp returns
        // false, so the activity closes.
        if (!couldNavigateUpDest) {
            finish()
        }
        
        // The super call is only evaluated when nothing handled the up press.
        return couldNavigateUpDest || super.onSupportNavigateUp()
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
}
