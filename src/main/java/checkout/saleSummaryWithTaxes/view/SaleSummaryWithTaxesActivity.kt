/*
 * Hosts the sale-summary-with-taxes navigation graph. It reads the sale cart, login data and
 * facturator from the launching intent, builds them into the fragment argument bundle, and passes
 * that bundle to a NavHostFragment placed in the layout's fragment container.
 */
package checkout.saleSummaryWithTaxes.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.R
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.SaleSummaryWithTaxesFragmentArgs

class SaleSummaryWithTaxesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sale_summary_with_taxes)
        // The launching intent must carry all three serializable extras under these keys. A
        // missing extras bundle fails at the !!, and a value of another type fails at the cast.
        val materialSaleCart =
            intent.extras!!.getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
        val loginData =
            intent.extras!!.getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        val facturator =
            intent.extras!!.getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator

        // The replace runs only on first create; on recreation the restored fragment and its
        // back stack are kept.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // The builder turns the three objects into the bundle that the graph's start
            // destination receives as its arguments.
            val extras =
                SaleSummaryWithTaxesFragmentArgs.Builder(loginData, materialSaleCart, facturator).build().toBundle()
            replace(
                R.id.fragmentContainer,
                NavHostFragment.create(
                    R.navigation.sale_summary_with_taxes_navigation_graph,
                    extras
                )
            )
        }.commit()

    }

    /**
     * This override and the two lifecycle ones below only call the superclass.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object

}
