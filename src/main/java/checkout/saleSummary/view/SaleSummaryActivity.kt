/*
 * Shows the summary screen for a sale, a refund or an annulment by hosting a
 * TransactionSummaryFragment under a styled toolbar. Two lazily read intent flags decide both the
 * toolbar title and which fragment factory runs, and each mode reads its own set of extras from
 * the intent. The fragment is added only on a first launch, so recreation keeps the restored one.
 * createPaymentIntent builds the intent for the sale path; refund and annulment intents must carry
 * the matching BundleKeys flags and extras.
 */
package checkout.saleSummary.view

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.model.HistoryOperation
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.LanguageHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import com.ixvaza.viewutils.extensions.toIconWithColorForToolbar
import com.google.android.material.appbar.MaterialToolbar
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.BundleKeys
import o.IntentBuilder
import support.PaymentOption

class SaleSummaryActivity : AppCompatActivity() {

    /**
     * Both flags default to false when the extra is absent, which is the case for intents from
     * createPaymentIntent.
     */
    private val isAnnulment: Boolean by lazy {
        intent.getBooleanExtra(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, false)
    }

    private val isRefund: Boolean by lazy {
        intent.getBooleanExtra(BundleKeys.MATERIAL_KEY_IS_REFUND, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra(BundleKeys.APP_LANGUAGE_CODE)) {
            LanguageHelper.changeLanguage(
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE),
                applicationContext,
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE)
            )
        }

        setContentView(R.layout.toolbar_fragment_container_layout)

        // Unlike the payment-option screen, the title is always centered here, with no theme
        // check.
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.setTitleCentered(true)
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle)

        setSupportActionBar(toolbar)
        setStatusBarColor()

        // The tinted back icon may come back null, in which case the action bar keeps its default
        // up indicator.
        val iconBack = R.drawable.ic_arrow_back.toIconWithColorForToolbar(this.resources)

        val actionBar = supportActionBar
        if (actionBar != null) {
            if (iconBack != null) {
                actionBar.setHomeAsUpIndicator(iconBack)
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            // Annulment is tested first, so if both flags were true the title would use the
            // annulment text; with neither set, the plain payment-method title is shown.
            actionBar.title = when {
                isAnnulment -> getString(R.string.payment_method_annulment)
                isRefund -> getString(R.string.payment_method_refund)
                else -> getString(R.string.payment_method)
            }
        }

        val fragment = supportFragmentManager.findFragmentByTag("SaleSummaryFragmentTag")

        // Same first-launch guard as elsewhere: a recreated activity has savedInstanceState set
        // and already holds the tagged fragment.
        if (savedInstanceState == null && fragment == null) {
            // Refund is tested first here, so a refund intent always gets the refund instance;
            // refund needs a history operation, login data and an amount, annulment needs only the
            // first two.
            val transactionFragment = when {
                isRefund -> {
                    val historyOperation =
                        intent.getSerializableExtra(BundleKeys.KEY_HISTORY_OPERATION) as HistoryOperation
                    val materialLoginData =
                        intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
                    val materialAmount =
                        intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_AMOUNT) as MaterialMoney
                    TransactionSummaryFragment.newRefundInstance(
                        historyOperation,
                        materialLoginData,
                        materialAmount
                    )
                }

                isAnnulment -> {
                    val historyOperation =
                        intent.getSerializableExtra(BundleKeys.KEY_HISTORY_OPERATION) as HistoryOperation
                    val materialLoginData =
                        intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
                    TransactionSummaryFragment.newAnnulmentInstance(
                        historyOperation,
                        materialLoginData
                    )
                }

                else -> {
                    val materialSaleCart =
                        intent.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
                    // The option is cast as nullable because createPaymentIntent stores null under
                    // this key; a non-null cast would throw on every sale started that way.
                    val paymentOption = intent.getSerializableExtra(BundleKeys.KEY_PAYMENT_OPTION) as PaymentOption?
                    val facturator = intent.getSerializableExtra(BundleKeys.KEY_FACTURATOR) as Facturator
                    TransactionSummaryFragment.newSaleInstance(
                        materialSaleCart,
                        paymentOption,
                        facturator
                    )
                }
            }


            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fragmentContainer,
                transactionFragment,
                "SaleSummaryFragmentTag"
            )
            transaction.commit()
        }
    }

    /**
     * The up arrow maps to back; super's result is returned for every item.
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

    companion object {
        /**
         * Sets only the payment flag, so in onCreate isRefund and isAnnulment both read false and
         * the sale branch builds the fragment from the cart, a null payment option and the
         * facturator.
         */
        fun createPaymentIntent(
            materialSaleCart: MaterialSaleCart,
            materialLoginData: MaterialLoginData,
            facturator: Facturator
        ): IntentBuilder {
            return ActivityIntentBuilder().apply {
                setClass(SaleSummaryActivity::class.java)

                setData(Bundle().apply {
                    putBoolean(BundleKeys.MATERIAL_KEY_IS_PAYMENT, true)
                    putSerializable(BundleKeys.SALE_CART_KEY, materialSaleCart)
                    putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
                    putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
                    // Stored explicitly as null, so the key is present but the sale summary starts
                    // with no preselected payment option.
                    putSerializable(BundleKeys.KEY_PAYMENT_OPTION, null)
                })
            }
        }
    }
}
