/*
 * Shows the success screen of a company flow inside a floating activity. Callers build the intent
 * extras with newArguments or newArgumentsWithTransportCard. createFragment reads those extras
 * back through the getters and passes them as start arguments to a NavHostFragment on the company
 * success graph. Back presses go first to the tagged fragment, then to its first child that
 * listens, then to the navigation back stack.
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
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialLoginData
import o.BackPressListener
import o.CompanySuccessSummaryFragmentArgs

/**
 * getFragmentTag and onBackPressed both use this tag, so the back-press lookup only finds the
 * fragment registered under it.
 */
private const val COMPANIES_FLOW_SUCCESS_FRAGMENT_TAG =
    "CompaniesFlowSuccessFragmentTag"

/**
 * The builder and the getters share these keys, so a key changed on one side only makes the
 * matching getter read null.
 */
private const val COMPANY_EXTRA = "COMPANY_EXTRA"
private const val PAYMENT_EXTRA = "PAYMENT_EXTRA"
private const val LOGIN_DATA_EXTRA = "LOGIN_DATA_EXTRA"
private const val TRANSPORT_CARD_EXTRA = "TRANSPORT_CARD_EXTRA"

class CompaniesFlowSuccessActivity : MaterialFloatingActivity() {

    companion object {
        @JvmStatic
        fun newArguments(
            company: Company,
            payment: CompanySuccessPayment,
            data: MaterialLoginData,
        ): Bundle = newArgumentsWithTransportCard(
            company, payment, data,
            transportCardData = null
        )

        /**
         * The company, payment and login data are always written, but the transport card key is
         * only written when a card is given.
         */
        @JvmStatic
        fun newArgumentsWithTransportCard(
            company: Company,
            payment: CompanySuccessPayment,
            data: MaterialLoginData,
            transportCardData: TransportCardData?,
        ): Bundle = Bundle().apply {
            putSerializable(COMPANY_EXTRA, company)
            putSerializable(PAYMENT_EXTRA, payment)
            putSerializable(LOGIN_DATA_EXTRA, data)
            transportCardData?.let {
                putSerializable(TRANSPORT_CARD_EXTRA, it)
            }
        }

        @JvmStatic
        fun getCompany(bundle: Bundle) = bundle.getSerializable(COMPANY_EXTRA) as Company

        @JvmStatic
        fun getPayment(bundle: Bundle) = bundle.getSerializable(PAYMENT_EXTRA) as CompanySuccessPayment

        @JvmStatic
        fun getLoginData(bundle: Bundle) =
            bundle.getSerializable(LOGIN_DATA_EXTRA) as MaterialLoginData

        @JvmStatic
        fun getTransportCardData(bundle: Bundle) =
            bundle.getSerializable(TRANSPORT_CARD_EXTRA) as TransportCardData?
    }

    override fun setupActionBar(actionBar: ActionBar) = Unit

    override fun getFragmentTag(): String = COMPANIES_FLOW_SUCCESS_FRAGMENT_TAG

    /**
     * With the close and back buttons hidden, the system back key is the only way to leave through
     * onBackPressed.
     */
    override fun shouldShowCloseButton() = false

    override fun shouldShowBackButton() = false

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentByTag(COMPANIES_FLOW_SUCCESS_FRAGMENT_TAG)
        if (currentFragment is BackPressListener) {
            currentFragment.onBackPressed()
            return
        }

        // Let the first child fragment that handles back presses consume it
        val childFragments = currentFragment?.childFragmentManager?.fragments ?: emptyList()
        for (childFragment in childFragments) {
            if (childFragment is BackPressListener) {
                childFragment.onBackPressed()
                return
            }
        }

        // popBackStack returns false when nothing can be popped, for example on the graph's start
        // destination, and the activity then finishes.
        if (!findNavController(R.id.fragmentContainer).popBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun createFragment(): Fragment {
        val arguments = this.intent.extras
        // Launching without extras fails here with an IllegalStateException carrying this message.
        checkNotNull(arguments) { "Must provide extras" }
        return NavHostFragment.create(
            R.navigation.company_success_navigation_graph,
            CompanySuccessSummaryFragmentArgs.Builder(
                getCompany(arguments),
                getPayment(arguments),
                getLoginData(arguments),
                getTransportCardData(arguments)
            ).build().toBundle()

        )

    }
}
