/*
 * Displays one deposit's detail: tax and withholding rows, status-dependent date texts and
 * colours, and reader tax messages. The deposit comes from the parent fragment's
 * DepositsViewModel.depositDetail when a parent exists, otherwise from the "DEPOSIT" argument. In
 * both cases it is posted into DepositDetailViewModel.liveDeposit, and the observer on
 * observableDeposit redraws the screen. onCreate must read MaterialLoginData from the arguments
 * before anything touches parentViewModel or addTaxMessages, because both read that lateinit
 * field.
 */
package deposits.view

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.DepositDetailBinding
import com.ixvaza.mpossdk.databinding.DepositTaxMessageBinding
import com.ixvaza.utils.LanguageHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.model.ixvaza.model.MaterialLoginData
import java.text.SimpleDateFormat
import model.MaterialMoneyHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.BundleKeys
import support.Deposit
import support.DepositDetailItem
import support.DepositDetailViewModel
import o.DepositsViewModel
import o.ImageUtils
import o.RobotoTypefaceProvider

class DepositDetailFragment : Fragment() {

    /**
     * Scoped to the parent fragment so both fragments share one instance. The lazy delegate
     * resolves only on first access, and it reads materialLoginData then. It is accessed only
     * inside the parentFragment != null branch, so requireParentFragment never runs without a
     * parent.
     */
    private val parentViewModel: DepositsViewModel by viewModel(ownerProducer = { requireParentFragment() }) {
        parametersOf(materialLoginData)
    }
    private val depositViewModel: DepositDetailViewModel by viewModel()
    /**
     * Set in onCreateView; materialLoginData is set in onCreate and loadingView in onViewCreated,
     * so none may be read earlier.
     */
    private lateinit var binding: DepositDetailBinding
    private lateinit var materialLoginData: MaterialLoginData
    private lateinit var loadingView: LoadingViewInterface

    companion object {
        /**
         * Passes no deposit, so the shown deposit must come from a parent fragment's
         * DepositsViewModel.
         */
        fun newInstance(materialLoginData: MaterialLoginData): DepositDetailFragment {
            val fragment = DepositDetailFragment()
            val args = Bundle()
            args.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForDeposit(deposit: Deposit, materialLoginData: MaterialLoginData): DepositDetailFragment {
            val fragment = DepositDetailFragment()
            val arguments = Bundle()
            // The "DEPOSIT" key must match the lookup in onViewCreated, or the deposit is silently
            // ignored.
            arguments.putSerializable("DEPOSIT", deposit)
            arguments.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Builds one label/value row without attaching it, so the caller decides where it goes.
         * The layout must contain R.id.label and R.id.value, or the !! throws.
         */
        private fun createChildDetailView(fragment: DepositDetailFragment, detail: DepositDetailItem, parent: ViewGroup): View {
            val view = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.deposit_child_detail_item, parent, false)
            val label = view.findViewById<AppCompatTextView>(R.id.label)!!
            val value = view.findViewById<AppCompatTextView>(R.id.value)!!

            label.text = detail.name
            // A deduction passes the same amount to asNegativeString instead of asString, so the
            // amount itself keeps its sign as stored.
            if (detail.isDeduction) {
                value.text = MaterialMoneyHelper.asNegativeString(detail.amount)
            } else {
                value.text = MaterialMoneyHelper.asString(detail.amount)
            }

            return view
        }


        /**
         * Rebuilds llDepositMessages from readerSettings.taxMessages, one inflated row per
         * message. Clearing first keeps repeated calls from duplicating rows; an empty list leaves
         * the container empty.
         */
        private fun addTaxMessages(fragment: DepositDetailFragment) {
            val messages = fragment.materialLoginData.readerSettings.taxMessages
            fragment.binding.llDepositMessages.removeAllViews()
            val layoutinflater = LayoutInflater.from(fragment.requireContext())
            for (text in messages) {
                val dtmBinding = DepositTaxMessageBinding.inflate(layoutinflater, fragment.binding.llDepositMessages, false)
                dtmBinding.setText(text)
                fragment.binding.llDepositMessages.addView(dtmBinding.root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cast throws if the factory arguments were not used; both factories always put this
        // key.
        materialLoginData = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        // Runs before onCreateView inflates the layout and resolves any strings.
        LanguageHelper.changeLanguage(materialLoginData.readerSettings.languageCode, getContext(), materialLoginData.readerSettings.countryCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DepositDetailBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout binding update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = depositViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action bar title is set only where R.bool.isTablet is false; a missing activity or
        // action bar is skipped.
        if (!resources.getBoolean(R.bool.isTablet)) {
            val activity: AppCompatActivity? = getActivity() as AppCompatActivity?
            if (activity != null) {
                val actionBar = activity.supportActionBar
                actionBar?.setTitle(R.string.detail)
            }
        }

        loadingView = OverlayLoadingViewHelper(binding.frameContainer, R.layout.dialog_loading, LayoutInflater.from(context))

        // The waiting view is hidden here and again on every deposit emission, but its text and
        // icon are still prepared.
        binding.waitingSelectionView.visibility = View.GONE
        val text = binding.waitingSelectionView.findViewById<TextView>(R.id.text)!!
        text.setText(R.string.selecciona_un_deposito_para_ver_el_detalle)
        if (context != null) text.typeface = RobotoTypefaceProvider.getRegularTypeface(context!!)
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.business_icon_deposit, null)
        // The tinted icon goes in the top slot of the compound drawables, so it sits above the
        // text.
        ImageUtils.tintDrawable(icon, ResourcesCompat.getColor(resources, R.color.z_gray_real, null))
        text.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)

        // The total row reuses the child row layout, made bold at 16sp to stand out from the
        // detail rows.
        val labelView = binding.totalDetail.label
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        labelView.typeface = Typeface.DEFAULT_BOLD
        val valueView = binding.totalDetail.value
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        valueView.typeface = Typeface.DEFAULT_BOLD

        //Con un fragmento padre se sigue el depósito seleccionado en él;
        //sino se muestra el depósito recibido en los argumentos.
        val deposit : Deposit? = requireArguments().getSerializable("DEPOSIT") as Deposit?
        if (parentFragment != null) {
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. Null
            // selections are ignored, so the last shown deposit stays on screen.
            parentViewModel.depositDetail.observe(viewLifecycleOwner, { existingDeposit ->
                if (existingDeposit != null) {
                    depositViewModel.liveDeposit.postValue(existingDeposit)
                }
            })
        } else {
            if (deposit != null) {
                // postValue delivers on the main thread later, after this method returns.
                depositViewModel.liveDeposit.postValue(deposit)
            }
        }
        // Runs on every deposit emission and recomputes each section from scratch.
        depositViewModel.observableDeposit.observe(viewLifecycleOwner) { shownDeposit ->
            binding.waitingSelectionView.visibility = View.GONE

            // The list is filled only when taxes is set and taxDetails is non-empty. Otherwise it
            // is cleared and hidden. Clearing before refilling keeps repeated
            // emissions from stacking rows.
            binding.taxesList.removeAllViews()
            binding.taxesList.visibility = View.GONE
            // If taxes is null, the list stays hidden even when taxDetails has rows; the !! on
            // each element requires non-null entries.
            if (shownDeposit.taxes != null) {
                val taxDetails = shownDeposit.taxDetails?.takeIf { it.isNotEmpty() }
                if (taxDetails != null) {
                    binding.taxesList.visibility = View.VISIBLE
                    binding.taxesList.removeAllViews()
                    for (detail in taxDetails) {
                        binding.taxesList.addView(createChildDetailView(this, detail!!, binding.taxesList))
                    }
                }
            }

            binding.withHoldingTaxesList.removeAllViews()
            binding.withHoldingTaxesList.visibility = View.GONE
            // Same rule as the taxes list: withholdingTaxes gates visibility, and
            // withholdingTaxDetails supplies the rows.
            if (shownDeposit.withholdingTaxes != null) {
                val withholdingTaxDetails = shownDeposit.withholdingTaxDetails?.takeIf { it.isNotEmpty() }
                if (withholdingTaxDetails != null) {
                    binding.withHoldingTaxesList.visibility = View.VISIBLE
                    binding.withHoldingTaxesList.removeAllViews()
                    for (detail in withholdingTaxDetails) {
                        binding.withHoldingTaxesList.addView(createChildDetailView(this, detail!!, binding.withHoldingTaxesList))
                    }
                }
            }

            //Textos y colores según el estado: en proceso o programado, fallido o bloqueado, o pagado.
            if (!shownDeposit.status.isProcessing() && !shownDeposit.status.isScheduled()) {
                // Messages are cleared for paid, failed and blocked deposits; they are rebuilt
                // only in the processing or scheduled branch.
                binding.llDepositMessages.removeAllViews()
                if (!shownDeposit.status.isFailed() && !shownDeposit.status.isBlocked()) {
                    // The pattern starts with a space to separate it from the label. For the 5th
                    // of a month it gives " 05 de " followed by the month name in the formatter's
                    // default locale.
                    val availableAt = getString(R.string.available_at) + SimpleDateFormat(" dd 'de' MMMM").format(shownDeposit.availableDate)
                    binding.availableDate.setTextColor(ResourcesCompat.getColor(resources, R.color.z_gray_ligth, null))
                    binding.availableDate.text = availableAt
                    // Any status that is not processing, scheduled, failed or blocked must carry a
                    // paid date, or the !! throws. The pattern yields, for example, " 05 de
                    // <month>, <year>".
                    val paidAt = getString(R.string.paid_at) + SimpleDateFormat(" dd 'de' MMMM',' yyyy").format(shownDeposit.status.getPaidDate()!!)
                    binding.lastUpdatedText.text = paidAt
                    binding.lastUpdatedText.setTextColor(ResourcesCompat.getColor(resources, R.color.z_black, null))
                    binding.failDate.visibility = View.GONE
                } else {
                    binding.lastUpdatedText.setTextColor(ResourcesCompat.getColor(resources, R.color.error_text_color, null))
                    // Failed shows the fail date in gray and the available date in the error
                    // colour. Blocked shows only the blocked text, with no dates updated.
                    if (shownDeposit.status.isFailed()) {
                        binding.failDate.text = SimpleDateFormat("dd 'de' MMMM").format(shownDeposit.status.getFailDate()!!)
                        binding.failDate.visibility = View.VISIBLE
                        binding.failDate.setTextColor(ResourcesCompat.getColor(resources, R.color.z_gray_ligth, null))
                        binding.lastUpdatedText.text = getString(R.string.last_fail)
                        binding.availableDate.setTextColor(ResourcesCompat.getColor(resources, R.color.error_text_color, null))
                        binding.availableDate.text = getString(R.string.available_at) + SimpleDateFormat(" dd 'de' MMMM").format(shownDeposit.availableDate)
                    } else {
                        binding.lastUpdatedText.text = getString(R.string.transaction_blocked)
                        binding.failDate.visibility = View.GONE
                    }
                }
            } else {
                // Processing and scheduled share colours and hide failDate. Processing shows a
                // fixed text, while scheduled shows the available date.
                binding.availableDate.setTextColor(ResourcesCompat.getColor(resources, R.color.primary, null))
                binding.lastUpdatedText.setTextColor(ResourcesCompat.getColor(resources, R.color.z_black, null))
                binding.failDate.visibility = View.GONE
                if (shownDeposit.status.isProcessing()) {
                    binding.availableDate.setText(R.string.processing_today)
                } else {
                    binding.availableDate.text = getString(R.string.available_at) + SimpleDateFormat(" dd 'de' MMMM").format(shownDeposit.availableDate)
                }
                // Only processing or scheduled deposits show the reader's tax messages.
                addTaxMessages(this)
            }

            // The container is shown when either deductions or withholdingTaxes is non-null. It is
            // hidden only when both are null.
            if (shownDeposit.deductions == null && shownDeposit.withholdingTaxes == null) {
                binding.deductionsContainer.visibility = View.GONE
            } else {
                binding.deductionsContainer.visibility = View.VISIBLE
            }
        }
    }

}
