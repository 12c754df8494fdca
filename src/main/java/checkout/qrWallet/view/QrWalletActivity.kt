/*
 * Hosts the QR wallet payment flow inside a floating activity. The caller builds the launch intent
 * with createIntentBuilder, which stores the login data, cart, facturator and wallet config under
 * bundle keys. createFragment later reads those same keys back from the intent and wraps them as
 * start arguments for a NavHostFragment running qr_navigation_graph. Back presses and the action
 * bar home button are routed to the fragment registered under the tag from getFragmentTag, or to
 * its first child that implements BackPressListener.
 */
package checkout.qrWallet.view

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.QrNavigationDirections
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrWalletConfig
import com.utils.geopagos.architecture.ActivityIntentBuilder
import model.QrPaymentNavigationRequest
import o.BackPressListener
import o.BundleKeys.KEY_FACTURATOR
import o.BundleKeys.KEY_MATERIAL_LOGIN_DATA
import o.BundleKeys.SALE_CART_KEY

class QrWalletActivity : MaterialFloatingActivity() {

    override fun createFragment(): Fragment {
        // Login data and wallet config use non-null casts, so launching without either extra
        // throws here; cart and facturator use nullable casts and may be absent.
        val data = intent.getSerializableExtra(KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        val cart = intent.getSerializableExtra(SALE_CART_KEY) as MaterialSaleCart?
        val facturator = intent.getSerializableExtra(KEY_FACTURATOR) as Facturator?
        val qrWalletConfig = intent.getSerializableExtra(QR_WALLET_CONFIG_EXTRA) as QrWalletConfig

        // The generated directions class packs the four values into a Bundle, and the navigation
        // graph's start destination receives them as its arguments.
        val args = QrNavigationDirections.actionActivityToStartingFragment(data, cart, facturator, qrWalletConfig)
        return NavHostFragment.create(R.navigation.qr_navigation_graph, args.arguments)
    }

    // Hands the back press to the tagged fragment, or else to the first of its children that handles it
    override fun onBackPressed() {
        // This tag must match getFragmentTag, or the lookup returns null and no fragment receives
        // the back press.
        val parentFragment = supportFragmentManager.findFragmentByTag("QrPaymentWalletFragment")
        if (parentFragment is BackPressListener) {
            parentFragment.onBackPressed()
            return
        }
        (parentFragment?.childFragmentManager?.fragments ?: emptyList())
            .find { it is BackPressListener }?.let { (it as BackPressListener).onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow takes the same route as the hardware back button, and then the superclass
        // result is still returned.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getFragmentTag(): String = "QrPaymentWalletFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun setupActionBar(actionBar: ActionBar) {

    }

    override fun isDrawerEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val QR_WALLET_CONFIG_EXTRA = "checkout.qrWallet.view.QrWalletActivity.QR_WALLET_CONFIG_EXTRA"

        fun createIntentBuilder(request: QrPaymentNavigationRequest): ActivityIntentBuilder {
            val data = ActivityIntentBuilder()
            data.setClass(QrWalletActivity::class.java)
            data.setData(Bundle().apply {
                putSerializable(KEY_MATERIAL_LOGIN_DATA, request.loginData)
                putSerializable(KEY_FACTURATOR, request.facturator)
                putSerializable(SALE_CART_KEY, request.saleCart)
                putSerializable(KEY_MATERIAL_LOGIN_DATA, request.loginData)
                putSerializable(QR_WALLET_CONFIG_EXTRA, request.qrWalletConfig)
            })
            return data
        }
    }

}
