/*
 * Shows a settings screen that lists installment plans from a view model and closes the host
 * activity with a result when the flow ends. onCreateView wires the binding, the adapter and the
 * LiveData observers, and onViewCreated then builds the loading overlay that the loading observer
 * uses and registers a back handler. The exit paths here (dismissing the error dialog, pressing
 * back, the tagged alert button) post a failed result to resultEvent. That observer sets the
 * activity result, finishes the activity and plays a backward transition. When enabled, the help
 * text gets a clickable tail that opens a help bottom sheet through actionEvent.
 */
package settings.financing_cost.view

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.InstallmentPlansViewModel as FinancingCostViewModel
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FinancingCostSettingsBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.model.ixvaza.config.AppConfiguration
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import o.FinancingCostResult as SettingsResult
import o.InstallmentPlanAdapter as InstallmentInterestRateAdapter

class FinancingCostSettingsFragment: Fragment(), GenericAlert.Callback {

    companion object

    private lateinit var binding: FinancingCostSettingsBinding
    private val viewModel by viewModel<FinancingCostViewModel>()
    private lateinit var loadingView: LoadingViewInterface
    /**
     * A single instance is created with the fragment and is shown again on each tap of the help
     * link.
     */
    private val helpBottomSheet = FinancingCostHelpBottomSheet()
    private val appConfiguration by inject<AppConfiguration>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FinancingCostSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val installmentsAdapter = InstallmentInterestRateAdapter(requireContext())
        binding.list.adapter = installmentsAdapter
        binding.list.layoutManager = LinearLayoutManager(context)

        // Each emission replaces the adapter's list in full: it clears the list, adds the new
        // plans, then refreshes every row.
        viewModel.installmentPlans.observe(viewLifecycleOwner) {
            installmentsAdapter.plans.clear()
            installmentsAdapter.plans.addAll(it)
            installmentsAdapter.notifyDataSetChanged()
        }

        viewModel.errorMessage.observe(this) {
            GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setContentText(it)
                .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS) {
                    // Dismissing the warning posts a failed result, so this dialog ends with the
                    // screen closing as RESULT_CANCELED.
                    viewModel.resultEvent.postValue(SettingsResult(false))
                }.build(requireContext()).show()
        }

        viewModel.resultEvent.observe(this) {
            activity?.apply {
                // A success value maps to RESULT_OK and anything else maps to RESULT_CANCELED.
                // Inside apply, this is the activity, so the transition runs on it after finish.
                setResult(if (it.success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
                TransitionHelper.backwardTransition(this)
            }
        }

        if (appConfiguration.showMoreInfoInterestRate) {
            val financingHelp = getString(R.string.financing_cost_help)
            // Only the first character is title-cased, using the default locale. For example,
            // "more info" becomes "More info".
            val moreInfo = getString(R.string.more_info).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // The span begins at total length minus moreInfo length. For example, a 2-char help
            // text, a space and the 9-char "More info" give 12 chars, so the span covers 3 to 12.
            val spannableText = SpannableString(financingHelp.plus(" ").plus(moreInfo))
            // Only the trailing "more info" part is clickable
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.actionEvent.postValue(Unit)
                }
            }, spannableText.length - moreInfo.length, spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.financingCostHelp.text = spannableText
            binding.financingCostHelp.isClickable = true
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.financingCostHelp.movementMethod = LinkMovementMethod.getInstance()
            viewModel.actionEvent.observe(this) {
                helpBottomSheet.show(childFragmentManager, "financing_cost_help")
            }
        }
        // loadingView is a lateinit set in onViewCreated. LiveData delivers only once the view
        // lifecycle is started, which is after that assignment.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingView.show() else loadingView.hide()
        }

        if (!appConfiguration.hasInterestCuotasDescription) {
            binding.financingCostSwitch.billDescription.visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot, R.layout.dialog_loading, LayoutInflater.from(requireContext())
        )
        // Back press is ignored while loading
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // The callback consumes the back press in both cases, so the activity never closes by
            // itself here.
            if (viewModel.loading.value != true) {
                viewModel.resultEvent.postValue(SettingsResult(false))
            }
        }
    }

    override fun onButtonClick(requestCode: Int, resultCode: Int, tag: String?) {
        // Only the alert with this tag can close the screen, and it uses the same loading guard as
        // the back handler.
        if (tag == "FinancingCostSettingsFragment.DIALOG_FRAGMENT") {
            if (viewModel.loading.value != true) {
                viewModel.resultEvent.postValue(SettingsResult(false))
            }
        }
    }
}
