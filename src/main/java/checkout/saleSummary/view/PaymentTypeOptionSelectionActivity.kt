/*
 * Opens a screen where the user picks a payment type option for a sale cart, by hosting
 * PaymentTypeOptionSelectionFragment under a toolbar. A caller builds the launch intent with one
 * of the createIntent overloads, which pack the cart, login data, facturator and card list into a
 * Bundle under the companion's key strings. onCreate then applies an optional language, styles the
 * toolbar from a ThemeConfig resolved through Koin, and unpacks the cart, card list and facturator
 * to build the fragment. The fragment is added only on a first launch, so recreated instances keep
 * the one the fragment manager restores.
 */
package checkout.saleSummary.view

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.LanguageHelper
import com.google.android.material.appbar.MaterialToolbar
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder
import model.PaymentTypeOptionSelectionRequest
import org.koin.android.ext.android.getKoin
import o.BundleKeys
import o.IntentBuilder
import o.ReaderState
import o.ThemeConfig as ToolbarConfig

class PaymentTypeOptionSelectionActivity: AppCompatActivity() {

    /**
     * Resolved from Koin on first access, which happens in onCreate when titleCentered is read,
     * then reused for the activity's lifetime.
     */
    private val themeConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ToolbarConfig>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated and before the title string is fetched.
        if (intent.hasExtra(BundleKeys.APP_LANGUAGE_CODE)) {
            LanguageHelper.changeLanguage(
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE),
                applicationContext,
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE)
            )
        }

        setContentView(R.layout.toolbar_fragment_container_layout)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        // Centering and the custom title style are applied only when the theme asks for them;
        // otherwise the toolbar keeps its layout defaults.
        if (themeConfig.titleCentered) {
            toolbar.setTitleCentered(true)
            toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle)
        }

        // Must come before reading supportActionBar, which stays null until a toolbar is installed
        // as the action bar.
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = getString(R.string.payment_method_option_selection)
        }

        val fragment = supportFragmentManager.findFragmentByTag("SaleSummaryFragmentTag")

        // On recreation, savedInstanceState is non-null and the fragment manager restores the
        // tagged fragment itself, so adding another here would stack a second copy in
        // fragmentContainer.
        if (savedInstanceState == null && fragment == null) {
            // These casts expect the extras to be present with the given types; a missing extra
            // yields null and the non-null cast throws.
            val materialSaleCart = intent.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
            // The list and the facturator are read with the keys createIntent writes them under;
            // the cart's key is BundleKeys.SALE_CART_KEY's value.
            val paymentOptionList: List<ReaderState.Card> = intent.getSerializableExtra(paymentOptionListKey) as List<ReaderState.Card>

            val facturator = intent.getSerializableExtra(facturatorKey) as Facturator
            val fragment = PaymentTypeOptionSelectionFragment.newInstance(
                materialSaleCart,
                paymentOptionList,
                facturator
            )

            val transaction = supportFragmentManager.beginTransaction()
            // The tag is the one looked up above, which is what lets the recreation check find
            // this fragment.
            transaction.add(R.id.fragmentContainer, fragment, "SaleSummaryFragmentTag")
            transaction.commit()
        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is treated as back; the result of
     * super is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            else -> {
                // do nothing
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Key strings that the createIntent builders write under and that onCreate uses to read the
     * card list and facturator.
     */
    companion object{

        var isPaymentKey = "IS_PAYMENT"
        var saleCartKey = "SALE_CART_KEY"
        var materialLoginDataKey = "key_material_login_data"
        var facturatorKey = "key_facturator"
        val paymentOptionListKey = "KEY_PAYMENT_OPTION_LIST"
        var selectedPaymentMethodKey = "KEY_SELECTED_PAYMENT_METHOD"

        /**
         * Builds the launch intent with the payment flag set to true plus the cart, login data,
         * facturator and card list.
         */
        fun createIntent(
            materialLoginData: MaterialLoginData,
            materialSaleCart: MaterialSaleCart,
            facturator: Facturator,
            paymentOptionList: List<ReaderState.Card>,
        ): IntentBuilder {
            return ActivityIntentBuilder().apply {
                setClass(PaymentTypeOptionSelectionActivity::class.java)

                setData(Bundle().apply {
                    putBoolean(isPaymentKey, true)
                    putSerializable(saleCartKey, materialSaleCart)
                    putSerializable(materialLoginDataKey, materialLoginData)
                    putSerializable(facturatorKey, facturator)
                    // putSerializable needs a Serializable value, and the List interface is not
                    // one, so the cards are copied into an ArrayList; an empty list is stored as
                    // an empty ArrayList.
                    putSerializable(paymentOptionListKey, ArrayList<ReaderState.Card>(paymentOptionList))
                })
            }
        }

        /**
         * Same payload as the other overload, taken from a single request object, and additionally
         * stores the request's paymentMethod under selectedPaymentMethodKey.
         */
        fun createIntent(
            paymentTypeOptionSelectionRequest: PaymentTypeOptionSelectionRequest
        ): ActivityIntentBuilder {
            return ActivityIntentBuilder().apply {
                setClass(PaymentTypeOptionSelectionActivity::class.java)

                setData(Bundle().apply {
                    putBoolean(isPaymentKey, true)
                    putSerializable(saleCartKey, paymentTypeOptionSelectionRequest.saleCart)
                    putSerializable(
                        materialLoginDataKey,
                        paymentTypeOptionSelectionRequest.loginData
                    )
                    putSerializable(
                        facturatorKey,
                        paymentTypeOptionSelectionRequest.facturator
                    )
                    putSerializable(
                        paymentOptionListKey,
                        ArrayList<ReaderState.Card>(paymentTypeOptionSelectionRequest.paymentTypes)
                    )
                    putSerializable(
                        selectedPaymentMethodKey,
                        paymentTypeOptionSelectionRequest.paymentMethod
                    )
                })
            }
        }
    }
}
