/*
 * Floating activity that is not full screen and has a close button. It shows a
 * CashbackSummaryFragment built from the launching intent. createFragment reads the login data,
 * cart, payment option, facturator and external reference from the intent extras and hands them to
 * CashbackSummaryFragment.newInstance. The action bar gets the cashback title and home navigation.
 */
package checkout.cashback

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import support.PaymentOption as PaymentMethod

class CashbackSummaryActivity : MaterialFloatingActivity() {
    override fun getFragmentTag(): String = "SelectPaymentOptionAfterSummaryFragment"

    override val hasCloseButton: Boolean
        get() = true

    override fun isFullScreen() = false

    /**
     * These lifecycle overrides only call the superclass and make the protected methods public;
     * they add no behaviour of their own.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun setupActionBar(actionBar: ActionBar?) {
        // With no action bar, the title and home button are not set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle(R.string.cashback)
        }
    }

    override fun createFragment(): Fragment {
        // Each `as` cast needs its extra present and of exactly this type. A missing or mismatched
        // extra throws when the fragment is created.
        val loginData = intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        val cart = intent.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
        val paymentMethod = intent.getSerializableExtra(BundleKeys.KEY_PAYMENT_METHOD_KEY) as PaymentMethod
        val facturator = intent.getSerializableExtra(BundleKeys.KEY_FACTURATOR) as Facturator
        // getStringExtra returns null for a missing reference, so this extra alone can be absent
        // without a cast failing.
        val extRef = intent.getStringExtra(BundleKeys.KEY_SDK_EXT_REF)
        return CashbackSummaryFragment.newInstance(cart, loginData, paymentMethod, facturator, extRef)
    }
}
