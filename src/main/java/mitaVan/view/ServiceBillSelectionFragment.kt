/*
 * Shows a service's bills in two lists and moves to payment confirmation when a bill is chosen.
 * The view model is built through Koin with the company, service and account taken from the
 * navigation arguments. LiveData from the view model drives everything else: the loading popup,
 * the empty and main panels, error dialogs, the adapters' contents and navigation. Taps on rows go
 * back into the view model as posted values, and the view model's `selectedItem` emission starts
 * the navigation. Error dialogs and `onButtonClick` both end by asking the view model's navigation
 * controller to go back.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ServiceBillSelectionFragmentBinding
import com.ixvaza.view.ItemClickSupport
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.recyclerView.decorator.SpacesBetweenItemsDecoration
import kotlin.math.roundToInt
import o.ImageUtils
import o.DimensionUtils
import o.Labeled as Resource
import o.BillAdapter as ServiceBillAdapter
import o.ServiceBillPaymentActions
import o.ServiceBillSelectionFragmentArgs
import o.ServicePaymentViewModel as ServiceBillSelectionViewModel
import o.AlertResult as ServiceBillState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceBillSelectionFragment : Fragment(), GenericAlert.Callback {
    /**
     * Both delegates resolve on first access, so reading `navArgs` here works even though it is
     * declared below, as long as the fragment's arguments are set by then.
     */
    private val viewModel: ServiceBillSelectionViewModel by viewModel {
        parametersOf(navArgs.company, navArgs.serviceId, navArgs.accountId)
    }
    private val navArgs: ServiceBillSelectionFragmentArgs by navArgs()

    private lateinit var binding: ServiceBillSelectionFragmentBinding
    private lateinit var loadingPopUp: LoadingPopUp
    private lateinit var pendingBillsAdapter: ServiceBillAdapter
    private lateinit var receiptsAdapter: ServiceBillAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets the layout's binding expressions on `viewmodel` refresh
        // as its LiveData changes.
        binding = ServiceBillSelectionFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ServiceBillSelectionFragment
            viewmodel = viewModel
        }
        loadingPopUp = LoadingPopUp(inflater, binding.container)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any emission finishes the host activity, and the emitted value is ignored.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // This requires the host to be an `AppCompatActivity`; the cast throws otherwise.
        val act = activity as AppCompatActivity
        act.setSupportActionBar(binding.toolbar)

        act.supportActionBar?.let { actionBar ->
            val cancelIcon = ResourcesCompat.getDrawable(resources, R.drawable.z_content_cancelar, null)
                .also {
                    ImageUtils.tintDrawable(
                        it,
                        ResourcesCompat.getColor(resources, R.color.enabled_menu_item, null)
                    )
                }

            // The home button shows the tinted cancel icon in place of the default up arrow.
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(cancelIcon)
            actionBar.title = getString(R.string.pending_bills)
        }

        binding.bBackToStart.setOnClickListener { activity?.finish() }

        pendingBillsAdapter = ServiceBillAdapter()
        receiptsAdapter = ServiceBillAdapter()
        // Both lists get the same gap, 8 scaled for screen density and rounded to whole pixels.
        val space = DimensionUtils.scaleByDensity(8f, resources).roundToInt()

        binding.rvPendingReceiptsToPay.layoutManager = LinearLayoutManager(context)
        binding.rvPendingReceiptsToPay.adapter = pendingBillsAdapter
        binding.rvPendingReceiptsToPay.addItemDecoration(SpacesBetweenItemsDecoration(space))

        binding.rvReceiptsAvailableToPay.layoutManager = LinearLayoutManager(context)
        binding.rvReceiptsAvailableToPay.adapter = receiptsAdapter
        binding.rvReceiptsAvailableToPay.addItemDecoration(SpacesBetweenItemsDecoration(space))

        // Clicks outside the current bill list are ignored
        ItemClickSupport.addTo(binding.rvPendingReceiptsToPay)
            .setOnItemClickListener { _, position, _ ->
                viewModel.unflaggedBills.value?.takeIf { it.size > position }?.get(position)?.let {
                    // `postValue` hands the bill to observers on the main thread later, not within
                    // this click callback.
                    viewModel.billEvent.postValue(it)
                }
            }
        // Rows in this list map to `flaggedBills` and post to `selectedBill`, unlike the pending
        // list above, which posts to `billEvent`.
        ItemClickSupport.addTo(binding.rvReceiptsAvailableToPay)
            .setOnItemClickListener { _, position, _ ->
                viewModel.flaggedBills.value?.takeIf { it.size > position }?.get(position)?.let {
                    viewModel.selectedBill.postValue(it)
                }
            }

        // While loading, both panels are hidden. On false only the popup is hidden, and the panels
        // come back through the state or bill observers below.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                loadingPopUp.show()
                binding.clEmpty.visibility = View.GONE
                binding.clMain.visibility = View.GONE
            } else {
                loadingPopUp.hide()
            }
        }

        // A Failure takes its message from the resource tag and an Error from its own message,
        // each falling back to a generic string. Any other state leaves the views as they are.
        viewModel.resultHolder.state.observe(viewLifecycleOwner) { resource ->
            when (val state = resource.value) {
                is ServiceBillState.Empty -> {
                    binding.clMain.visibility = View.GONE
                    binding.clEmpty.visibility = View.VISIBLE
                }
                is ServiceBillState.Failure -> {
                    binding.clMain.visibility = View.GONE
                    showError(resource.tag ?: getString(R.string.error_inesperado), resource)
                }
                is ServiceBillState.Error -> {
                    binding.clMain.visibility = View.GONE
                    showError(state.message ?: getString(R.string.error_inesperado), resource)
                }
                else -> {}
            }
        }

        // The main panel is shown only when flagged bills arrive, not when unflagged ones do. A
        // null list throws at `!!`.
        viewModel.flaggedBills.observe(viewLifecycleOwner) {
            receiptsAdapter.setBills(it!!)
            binding.clMain.visibility = View.VISIBLE
            binding.clEmpty.visibility = View.GONE
        }

        viewModel.unflaggedBills.observe(viewLifecycleOwner) {
            pendingBillsAdapter.setBills(it!!)
        }

        // The service is looked up again from the company by id, and it must be found, or `!!`
        // throws before navigating.
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            val action = ServiceBillPaymentActions.actionConfirmServiceBillPayment(
                navArgs.company,
                navArgs.accountId,
                viewModel.company.findService(viewModel.serviceId)!!,
                it.billToPay,
                navArgs.loginData
            )
            NavHostFragment.findNavController(this).navigate(action)
        }
    }

    /**
     * Pressing OK first reports this exact resource as resolved, then requests back navigation.
     */
    private fun showError(msg: String, resource: Resource<ServiceBillState>) {
        val alert = GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setContentText(msg)
            .addButton(R.string.ok, GenericAlertDialog.ButtonStyle.DISMISS) {
                viewModel.onErrorResolved(resource)
                viewModel.navigationController.backRequested()
            }
        alert.build(requireContext()).show()
    }

    /**
     * `id` and `type` are ignored, and a null value does nothing. Otherwise the text becomes an
     * Error state, set synchronously with `.value`. The state observer then opens an error dialog
     * for it, and back navigation is requested at once.
     */
    override fun onButtonClick(id: Int, type: Int, value: String?) {
        value?.let {
            val resource = Resource<ServiceBillState>(ServiceBillState.Error(it))
            viewModel.resultHolder.mutableState.value = resource
            viewModel.navigationController.backRequested()
        }
    }
}
