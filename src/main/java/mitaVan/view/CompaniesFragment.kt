/*
 * Shows a searchable list of companies for either recharges or service payments, chosen by the
 * payment type passed through newInstance. The fragment binds a LoginDataViewModel2 to the layout
 * and observes its live data. Company lists fill the adapter, the payment type sets the title and
 * analytics screen, and one-shot events start the recharge flow, open load funds or go back. A
 * tapped row becomes the view model's selected company before its select event fires. Navigation
 * results open the terms or activation screens for a result, and onActivityResult hands their
 * result codes back to the view model.
 */
package mitaVan.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.CompaniesAndBalanceFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.ItemClickSupport
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData
import mitaVan.adapter.CompaniesAdapter
import o.BundleKeys
import o.Labeled
import o.LoginDataViewModel2
import o.SchedulerConfigFlag as NavigationController
import o.NavigationResult
import o.PaymentValues
import o.navigate
import o.observeAndAct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CompaniesFragment : Fragment() {

    private lateinit var binding: CompaniesAndBalanceFragmentBinding
    /**
     * Created in onCreateView and dereferenced with !! by the loading observer, so onCreateView
     * must run before that observer fires.
     */
    private var loadingView: LoadingViewInterface? = null
    /**
     * Assigned in onViewCreated; onItemClick and the search listener both read it, so neither may
     * run earlier.
     */
    private lateinit var adapter: CompaniesAdapter
    private val termsNavigation: TermsAndConditionNavigation by inject()
    private val analyticsLogger: AnalyticsLogger by inject()

    // The view model receives the payment type stored in the fragment arguments.
    private val viewModel: LoginDataViewModel2 by viewModel { parametersOf(getDataType(requireArguments())) }

    companion object {

        /**
         * Key for the Serializable payment type, which getDataType reads back for the view model
         * delegate. A fragment built without newInstance fails there, because requireArguments or
         * the cast to PaymentValues throws.
         */
        private const val KEY_DATA_TYPE = "KEY_DATA_TYPE"
        /**
         * The two request codes tell onActivityResult which screen is answering: terms or
         * activation.
         */
        private const val TERMS_AND_CONDITION_REQUEST_CODE = 1
        private const val ACTIVATION_RECHARGE_SERVICES_REQUEST_CODE = 2

        fun getDataType(bundle: Bundle) = bundle.getSerializable(KEY_DATA_TYPE) as PaymentValues

        fun newInstance(
            loginData: MaterialLoginData,
            dataType: PaymentValues
        ): CompaniesFragment {
            return CompaniesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA_TYPE, dataType)
                    putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompaniesAndBalanceFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        // The overlay is drawn over mainFrame and toggled only by the loading observer below.
        loadingView = OverlayLoadingViewHelper(binding.mainFrame, R.layout.dialog_loading, inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only SERVICES installs the search listener, so typing in the search view filters nothing
        // for RECHARGES. The same live data is observed again below to set the title.
        viewModel.dataType.observeAndAct(viewLifecycleOwner) { dataType ->
            when (dataType) {
                PaymentValues.RECHARGES ->
                    analyticsLogger.logEvent(ScreenViewEvent("Recharges", "QrWalletOnboardingFragmentPage"))

                PaymentValues.SERVICES -> {
                    analyticsLogger.logEvent(ScreenViewEvent("Bill_payments", "QrWalletOnboardingFragmentPage"))
                    setupSearch()
                }
            }
        }
        adapter = CompaniesAdapter(requireContext())
        binding.rvCompanies.adapter = adapter
        binding.rvCompanies.layoutManager = LinearLayoutManager(context)
        // ItemClickSupport reports the clicked adapter position, which onItemClick uses to index
        // the adapter's items.
        ItemClickSupport.addTo(binding.rvCompanies).setOnItemClickListener { _, position, _ ->
            onItemClick(position)
        }
        // The event carries both the company and the login data, and both are forwarded as extras
        // to RechargeFlowActivity.
        viewModel.navigateToRechargeFlow.observeEvent(viewLifecycleOwner) { event ->
            val intent = Intent(context, RechargeFlowActivity::class.java)
            intent.putExtra("KEY_COMPANY", event.company)
            intent.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, event.loginData)
            startActivity(intent)
            TransitionHelper.forwardTransition(requireActivity())
        }
        viewModel.companies.observeAndAct(viewLifecycleOwner) { companies ->
            adapter.setItems(companies)
        }
        viewModel.dataType.observeAndAct(viewLifecycleOwner) { dataType ->
            val title = when (dataType) {
                PaymentValues.RECHARGES -> resources.getString(R.string.activity_cashin_mobile_title)
                PaymentValues.SERVICES -> resources.getString(R.string.activity_service_payment_title)
            }
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
        viewModel.navigationHandler.navigate.observeAndAct(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // True shows the overlay and false hides it.
        viewModel.loading.observe(this) { loading ->
            if (loading) loadingView!!.show() else loadingView!!.hide()
        }
        viewModel.navigateToLoadFunds.observeEvent(this) { event ->
            val intent = Intent(context, LoadFundsActivity::class.java)
            intent.putExtra("KEY_COMPLEMENTARY_CODE", event.complementaryCode)
            startActivity(intent)
            TransitionHelper.forwardTransition(requireActivity())
        }
        // The host activity must be a NavigationController, or this cast throws
        // ClassCastException; CipherOutputStream() is called on it as is.
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) { _ ->
            (requireActivity() as NavigationController).CipherOutputStream()
        }
    }

    /**
     * The item at the position is cast to Company and stored in selectedCompany before the select
     * event is called, so the view model already holds the choice when the event is handled.
     */
    fun onItemClick(position: Int) {
        adapter.items[position].let { item ->
            viewModel.selectedCompany.value = item as Company
            viewModel.toSelectCompanyEvent.action.call()
        }
    }

    private fun setupSearch() {
        binding.svSearchCompany.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; filtering already happens as
            // the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each text change, including a null or empty query, is passed straight to the
                // adapter's filter.
                adapter.filter.filter(newText)
                return true
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK counts as activated or accepted, so a cancelled or failed screen yields
        // false. Unknown request codes fall through to the superclass.
        when (requestCode) {
            ACTIVATION_RECHARGE_SERVICES_REQUEST_CODE ->
                viewModel.handle(
                    Labeled(NavigationResult.OnActivationResult(activated = resultCode == Activity.RESULT_OK))
                )

            TERMS_AND_CONDITION_REQUEST_CODE ->
                viewModel.handle(
                    Labeled(
                        NavigationResult.OnTermsAndConditionsResult(-1, accepted = resultCode == Activity.RESULT_OK)
                    )
                )

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Maps each NavigationResult to a screen action. Terms results open the terms screen for their
     * termsType, activation results open the activation screen, and both error kinds show a
     * dialog. A null value does nothing.
     */
    private fun handleResult(result: Labeled<NavigationResult>) {
        when (val resultAction = result.value) {
            is NavigationResult.UnexpectedError -> {
                showError(getString(R.string.error_inesperado), result)
            }

            is NavigationResult.OnTermsAndConditionsResult -> {
                navigateToTerms(resultAction.termsType)
            }

            is NavigationResult.OnActivationResult -> {
                navigateToRecharges()
            }

            is NavigationResult.NavigationFailure -> {
                // A NavigationFailure without its own message falls back to the generic
                // unexpected-error text.
                showError(resultAction.error ?: getString(R.string.error_inesperado), result)
            }

            null -> {}
        }
    }

    /**
     * The Int type is wrapped in TermsAndConditionType.Feature. Its answer comes back through
     * onActivityResult under TERMS_AND_CONDITION_REQUEST_CODE.
     */
    private fun navigateToTerms(type: Int) {
        startActivityForResult(
            termsNavigation
                .getTermsAndConditionIntent(TermsAndConditionType.Feature(type))
                .build(requireContext()),
            TERMS_AND_CONDITION_REQUEST_CODE
        )
        TransitionHelper.inToUpTransition(requireActivity())
    }


    private fun navigateToRecharges() {
        // Started for a result so that onActivityResult can report the activation outcome to the
        // view model.
        startActivityForResult(
            Intent(context, AskRechargesAndServicesPayActivationActivity::class.java),
            ACTIVATION_RECHARGE_SERVICES_REQUEST_CODE
        )
        TransitionHelper.inToUpTransition(requireActivity())
    }

    /**
     * Shows a warning dialog with one dismiss button. Pressing it passes the same labeled result
     * back to viewModel.handle.
     */
    private fun showError(message: String, result: Labeled<NavigationResult>) = GenericAlertDialog.Builder(
        GenericAlertDialog.DialogType.WARNING,
    )
        .setContentText(message)
        .addButton(
            R.string.ok,
            GenericAlertDialog.ButtonStyle.DISMISS
        ) { viewModel.handle(result) }
        .build(requireContext()).show()
}
