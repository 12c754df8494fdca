/*
 * Shows a list of payment method plans and keeps it in step with a Koin-injected
 * PaymentTermsViewModel by observing its LiveData streams for the lifetime of the view. A row
 * chosen in the adapter goes to onPlanSelected, and the view model's navigation event then starts
 * another activity with request code 1. That activity's result comes back through onActivityResult
 * as either updatePlan or onPlanCancelled. Errors, loading state and the deadline label are all
 * driven by the same view model, and the back key, the toolbar home item and the dialog button all
 * finish the host activity.
 */
package settings.payment_terms.payment_terms_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import o.BackPressListener
import org.parceler.Parcels as ParcelableHelper
import common.PaymentTermsAdapter
import common.PaymentTermsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentTermsListFragment : Fragment(), BackPressListener, GenericAlert.Callback {

    private lateinit var daysTextView: TextView

    /**
     * Lazy delays building the adapter until onCreateView first reads it. Its click lambda only
     * reaches viewModel when a row is actually chosen.
     */
    private val adapter by lazy { PaymentTermsAdapter { viewModel.onPlanSelected(it) } }
    private val viewModel: PaymentTermsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.payment_terms_list, container, false)
        setHasOptionsMenu(true)
        // The !! throws if the inflated layout has no payment_list view.
        val paymentList = root.findViewById<RecyclerView>(R.id.payment_list)!!
        // This lateinit field is set before onViewCreated registers the deadlinesEnabled observer,
        // so that observer never reads it uninitialised.
        daysTextView = root.findViewById(R.id.textView5)
        paymentList.layoutManager = LinearLayoutManager(context)
        paymentList.adapter = adapter

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            val intent = it.build(requireContext())
            // Request code 1 is the only code handled in onActivityResult.
            startActivityForResult(intent, 1)
            activity?.let { TransitionHelper.forwardTransition(it) }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            val TAG = "error_dialog_tag"
            // The tag lookup stops repeated error emissions from stacking a second dialog while
            // one is still showing.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                    .setContentText(it)
                    .setTitle(getString(R.string.generic_dialog_error_title))
                    .addButton(R.string.understood, GenericAlert.ButtonStyle.NORMAL)
                    .build()
                // Touching outside does not close the dialog, so only its button does, and that
                // button leads to onButtonClick.
                dialog.canceledOnTouchOutside(false)
                dialog.show(childFragmentManager, TAG)
            }
        }
        viewModel.paymentMethodPlans.observe(viewLifecycleOwner) {
            adapter.plans = it
            // The plans list is replaced as a whole, so the adapter redraws every row.
            adapter.notifyDataSetChanged()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // If the host activity does not implement LoadingViewInterface, the safe cast gives
            // null and loading changes do nothing.
            val loadingView = activity as? LoadingViewInterface
            if (it) {
                loadingView?.show()
            } else {
                loadingView?.hide()
            }
        }

        viewModel.deadlinesEnabled.observe(viewLifecycleOwner) {
            if (it) {
                daysTextView.text = getText(R.string.payment_terms_days_settings)
                daysTextView.visibility = View.VISIBLE
            } else {
                daysTextView.visibility = View.GONE
            }
        }

    }

    override fun onBackPressed() {
        activity?.let {
            requireActivity().finish()
            TransitionHelper.backwardTransition(requireActivity())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so the fragment consumes all menu selections.
        return true
    }

    override fun onButtonClick(id: Int, requestCode: Int, tag: String) {
        // Every dialog button closes the screen, whatever its id, request code or tag.
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            1 -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        // On success the plan is read from the Parceler-wrapped extra under
                        // PAYMENT_METHOD_PLAN_KEY, and the !! throws if no result Intent came
                        // back.
                        val item = ParcelableHelper.unwrap(
                            data!!.getParcelableExtra<Parcelable>("PAYMENT_METHOD_PLAN_KEY")
                        ) as PaymentMethodPlan?
                        viewModel.updatePlan(item)
                    }
                    else -> {
                        // Every result code other than RESULT_OK, including a cancelled activity,
                        // counts as a cancellation.
                        viewModel.onPlanCancelled()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = PaymentTermsListFragment().apply {
            arguments = Bundle()
        }
    }
}
