/*
 * Shows a grid of card payment options for a sale and starts the payment flow when one is picked.
 * The fragment reads the sale cart, facturator, option list and optional extras from its
 * arguments, wraps them in a FacturatorState, and passes that with the options to a Koin-provided
 * PaymentOptionsViewModel. After the root layout is first measured, it sizes the grid from the
 * width, builds the adapter and only then subscribes to the view model. That view model's LiveData
 * drives the loading overlay, the listed items, back navigation and the payment intent launch. A
 * RESULT_OK for request code 1 is handed to the host activity, which then finishes.
 */
package checkout.saleSummary.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.PaymentTypeOptionSelectionContentLayoutBinding
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.extensions.runOnceOnGlobalLayout
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.recyclerView.decorator.GridSpacingItemDecoration
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.BundleKeys
import support.PaymentFlowInput
import support.PaymentOption
import o.PaymentOption as PaymentOptionItem
import o.ReaderState as PaymentOptionKind
import support.PaymentOptionsAdapter
import support.PaymentOptionsViewModel
import support.SelectedCardOption
import kotlin.math.max

class PaymentTypeOptionSelectionFragment : Fragment() {

    /**
     * Assigned only inside the first global-layout callback in onViewCreated, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentOptionsAdapter: PaymentOptionsAdapter
    private lateinit var loadingView: LoadingViewInterface
    private lateinit var binding: PaymentTypeOptionSelectionContentLayoutBinding

    /**
     * Lazy, so the arguments are read on first use, which happens when the view model is created;
     * requireArguments throws if the fragment has no arguments.
     */
    private val sbFacturator by lazy { PaymentFlowInput.FacturatorState(getFacturator(requireArguments()), getSaleCart(requireArguments()), getPaymentOption(requireArguments()), getSdkExtRef(requireArguments())) }
    private val paymentOptions by lazy { getPaymentOptions(requireArguments()) }

    /**
     * Koin parameters are positional, so the FacturatorState must stay first and the option list
     * second.
     */
    private val viewModel: PaymentOptionsViewModel by viewModel {
        parametersOf(
            sbFacturator,
            paymentOptions
        )
    }

    /**
     * Any result code other than RESULT_OK or 4 only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> resultOK(requestCode, data)
            // result code 4 closes the screen
            4 -> requireActivity().finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true for every item, so any menu selection counts as consumed; home takes the same
     * route as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> viewModel.backRequested()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PaymentTypeOptionSelectionContentLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainContentLayout = binding.clContentRoot

        loadingView = OverlayLoadingViewHelper(mainContentLayout, R.layout.dialog_loading, LayoutInflater.from(context))
        // The callback is tied to the view lifecycle, so it is removed with the view; back goes
        // through the view model, which answers via navigateBack.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { viewModel.backRequested() }

        // The root width is 0 until layout, so the column count can only be computed once it has
        // been measured.
        mainContentLayout.runOnceOnGlobalLayout { _, _ ->
            val itemsMinWidthPx = this.resources.getDimension(R.dimen.payment_option_item_min_width).toInt()
            val numColumns     = resolveMaxNumColumns(binding.root.width, itemsMinWidthPx)
            val spacePx = this.resources.getDimension(R.dimen.payment_option_item_spacing).toInt()
            paymentOptionsAdapter = PaymentOptionsAdapter()
            binding.rvOptions.layoutManager = GridLayoutManager(this.context, numColumns)
            binding.rvOptions.adapter = paymentOptionsAdapter
            binding.rvOptions.addItemDecoration(GridSpacingItemDecoration(numColumns, spacePx, true))
            // Card kinds are recorded as the selection before dispatching; a null payment method
            // type goes to onPaymentSelected.
            paymentOptionsAdapter.onItemSelected = {
                val kind = it.kind
                if (kind is PaymentOptionKind.Card) {
                    viewModel.selectedOption.value = SelectedCardOption(kind)
                }
                when(viewModel.paymentMethod?.type) {
                    PaymentMethod.Type.TAP_ON_PHONE -> viewModel.onTapOnPhoneSelected()
                    else -> viewModel.onPaymentSelected()
                }
            }
            // observers need the adapter, so they are registered once the grid is set up
            observeViewModel()
        }
    }

    /**
     * Integer division floors the count, e.g. a width of 1080 with a minimum of 300 gives 3
     * columns, and a container narrower than one item gives 0, raised to 1; itemMinWidth must be
     * non-zero.
     */
    private fun resolveMaxNumColumns(mainContainerWidth: Int, itemMinWidth: Int): Int {
        val numColumns = mainContainerWidth / itemMinWidth
        return max(numColumns, 1)
    }

    /**
     * Only request code 1 is handled, and its data is forwarded unchanged as the activity's
     * result.
     */
    private fun resultOK(requestCode: Int, data: Intent?) {
        when (requestCode) {
            // request code used when launching the payment flow
            1 -> {
                val activity: Activity = requireActivity()
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingView.show() else loadingView.hide()
        }
        // Each emission replaces the whole list and redraws every row.
        viewModel.paymentOptions.observe(viewLifecycleOwner) {
            val optionsItems = mapOptions(it!!)
            with(paymentOptionsAdapter) {
                items.clear()
                items.addAll(optionsItems)
                notifyDataSetChanged()
            }
        }
        // Finishes first, then applies the backward animation to the same activity.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            activity?.apply {
                finish()
                TransitionHelper.backwardTransition(this)
            }
        }
        viewModel.paymentIntentRequest.observe(this) {
            val facturator = it.facturatorState.facturator
            val saleCart = it.facturatorState.saleCart
            val loginData = it.loginData
            // An option carried by the request takes precedence over the one from the arguments.
            val paymentOption = if (it.paymentOption != null) it.paymentOption else it.facturatorState.paymentOption
            // Returns a pair of the intent to start and the transition to play with it.
            val paymentIntent = MaterialPaymentFlowManager.getPaymentIntent(loginData, saleCart, requireContext(), facturator, paymentOption)
            // Request code 1 matches the case handled in resultOK.
            launchIntentWithTransition(paymentIntent.first, paymentIntent.second, 1)
        }
    }

    /**
     * Only Debit and Credit kinds yield items, in input order; e.g. [Credit, other, Debit] becomes
     * two items, Credit then Debit.
     */
    private fun mapOptions(options: List<PaymentOptionKind>): List<PaymentOptionItem> {
        val output = arrayListOf<PaymentOptionItem>()
        options.forEach {
            when(it) {
                is PaymentOptionKind.Card.Debit -> {
                    val label = getString(R.string.sale_debit_card)
                    val optionItem = PaymentOptionItem(it, label, R.drawable.payment_option_card_negative)
                    output.add(optionItem)
                }
                is PaymentOptionKind.Card.Credit -> {
                    val label = getString(R.string.sale_credit_card)
                    val optionItem = PaymentOptionItem(it, label, R.drawable.payment_option_card)
                    output.add(optionItem)
                }
                else -> Unit
            }
        }

        return output
    }

    private fun launchIntentWithTransition(intent: Intent, transition: TransitionHelper.TRANSITION, requestCode : Int? = null) {
        // If the fragment is not attached to an activity, nothing is launched and no transition
        // plays.
        if (!isDetached && isAdded && activity != null) {
            if (requestCode != null)
                // Using a request code makes the result come back through onActivityResult.
                startActivityForResult(intent, requestCode)
            else
                startActivity(intent)
            TransitionHelper.doTransitionWith(activity as Activity, transition);
        }
    }

    companion object {
        /**
         * Only the cart, option list and facturator are stored, so getPaymentOption and
         * getSdkExtRef return null for bundles built here.
         */
        fun newInstance(saleCart: MaterialSaleCart,
                        paymentOptions: List<PaymentOptionKind>,
                        facturator: Facturator): Fragment {
            val bundle = Bundle().apply {
                putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
                // The list is copied into an ArrayList so it can be stored as a Serializable.
                putSerializable(PaymentTypeOptionSelectionActivity.paymentOptionListKey, ArrayList(paymentOptions))
                putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
            }
            return PaymentTypeOptionSelectionFragment().apply {
                arguments = bundle
            }
        }

        fun getSaleCart(args: Bundle): MaterialSaleCart {
            // The cast is to a non-null type, so an absent key throws instead of returning null.
            return args.getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
        }

        fun getPaymentOption(args: Bundle) : PaymentOption? {
            // The nullable cast yields null when the key is absent.
            return args.getSerializable(BundleKeys.KEY_PAYMENT_OPTION) as PaymentOption?
        }

        fun getPaymentOptions(args: Bundle) : List<PaymentOption> {
            return args.getSerializable(PaymentTypeOptionSelectionActivity.paymentOptionListKey) as List<PaymentOption>
        }

        fun getSdkExtRef(args: Bundle) : String? {
            return args.getSerializable(BundleKeys.KEY_SDK_EXT_REF) as String?
        }

        fun getFacturator(args: Bundle) : Facturator {
            return args.getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator
        }
    }


}
