/*
 * Hosts PaymentButtonFragment in a floating activity titled with the payment-link string, opened
 * expanded and not dismissed by an outside touch. newIntent stores the sale cart and facturator in
 * a bundle under BundleKeys, and fragmentForCreation reads them back from the intent under the
 * same keys. The lifecycle overrides only call super.
 */
package checkout.paymentButtonSharing

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.BundleKeys

class PaymentButtonActivity :
    MaterialFloatingActivity() {

    override fun configureActionBar(actionBar: ActionBar?) {
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(R.string.payment_type_link)
        }
    }

    override fun fragmentForCreation(): Fragment {
        // The casts are non-null, so a missing extra or one of another type throws here rather
        // than reaching the fragment.
        val saleCart =
            intent.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
        val facturator = intent.getSerializableExtra(BundleKeys.KEY_FACTURATOR) as Facturator
        return PaymentButtonFragment.newInstance(saleCart, facturator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun fragmentTag(): String = "PaymentButtonFragment"

    override fun startsExpanded(): Boolean = true

    override fun isCancelableOnOutsideTouch(): Boolean = false

    companion object {
        /**
         * Returns the builder, not a finished intent, so the caller completes the launch; the keys
         * must match those read in fragmentForCreation.
         */
        fun newIntent(saleCart: MaterialSaleCart, facturator: Facturator): ActivityIntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(PaymentButtonActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
            bundle.putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
            builder.setData(bundle)
            return builder
        }
    }
}
