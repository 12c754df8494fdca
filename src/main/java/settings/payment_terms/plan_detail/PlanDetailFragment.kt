/*
 * Shows the rows of one payment plan and reports the user's choice back to the hosting activity.
 * The plan arrives wrapped in the fragment arguments, and the view model is created with it. The
 * view model's state builds the list. Its position, error, selection and cancel streams drive row
 * refreshes, a warning dialog and finishing the activity. Back, the home button and the dialog
 * button all lead to the cancel path, which finishes with a cancelled result.
 */
package settings.payment_terms.plan_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan

import o.BackPressListener
import org.parceler.Parcels as ParcelWrapper
import shared.PlanDetailViewModel
import app.PlanAdapter as PlanListAdapter
import org.koin.core.parameter.ParametersHolder
import support.ComponentScopes.scopeOf as componentScope
import support.ViewModelResolver.resolve as obtainViewModel

class PlanDetailFragment: Fragment(), BackPressListener, GenericAlert.Callback {


    /**
     * Unwrapped on first access; arguments are non-null only when the fragment was built through
     * newInstance, otherwise this throws.
     */
    private val plan by lazy { ParcelWrapper.unwrap<PaymentMethodPlan>(arguments!!.getParcelable(PAYMENT_METHOD_PLAN_KEY)) }

    // Resolved from this fragment's store, with the plan as creation parameter.
    private val viewModel: PlanDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(
            PlanDetailViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            componentScope(this),
            { ParametersHolder(mutableListOf(plan)) }
        )
    }

    private lateinit var planList: RecyclerView

    companion object {
        const val PAYMENT_METHOD_PLAN_KEY = "PAYMENT_METHOD_PLAN_KEY"
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"

        /**
         * The plan is wrapped for parcelling under PAYMENT_METHOD_PLAN_KEY, the same key that plan
         * reads and the result intent reuses.
         */
        fun newInstance(paymentMethodPlan: PaymentMethodPlan): Fragment {
            val planDetailFragment = PlanDetailFragment()
            val args = Bundle()
            args.putParcelable(PAYMENT_METHOD_PLAN_KEY, ParcelWrapper.wrap(paymentMethodPlan))
            planDetailFragment.arguments = args
            return planDetailFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.payment_term_plan_detail, container, false)
        planList = view.findViewById(R.id.plan_list)
        setHasOptionsMenu(true)
        planList.layoutManager = LinearLayoutManager(context)
        planList.recycledViewPool.clear()

        // Each state emission replaces the whole adapter, and a row click hands that row's plan to
        // selectPaymentPlan.
        viewModel.state.observe(this) { state ->
            planList.adapter = PlanListAdapter(state) { plan ->
                viewModel.selectPaymentPlan(plan)

            }

        }

        // Only the listed rows rebind, on whatever adapter is current; with no adapter yet,
        // nothing happens.
        viewModel.changedPositions.observe(this) { positions ->
            positions.forEach { position ->
                planList.adapter?.notifyItemChanged(position)
            }
        }

        viewModel.errorEvent.observe(this) { errorMessage ->
            if (childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) == null) {
                val errorDialog = GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                    .setTitle(getString(R.string.generic_dialog_error_title))
                    .setContentText(errorMessage)
                    .addButton(R.string.understood, GenericAlert.ButtonStyle.NORMAL).build()
                // The user must press the button, which goes to onButtonClick and so ends the
                // screen.
                errorDialog.canceledOnTouchOutside(false)
                errorDialog.show(childFragmentManager, ERROR_DIALOG_TAG)
            }
        }

        // The result carries the plan this screen was opened with.
        viewModel.planSelectedEvent.observe(this) {
            // If the fragment is no longer attached to an activity, the event is ignored.
            getActivity()?.let {activity ->
                val intent = Intent()
                intent.putExtra(PAYMENT_METHOD_PLAN_KEY, ParcelWrapper.wrap(plan))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                // The reverse transition runs after finish so the closing animation applies to
                // this exit.
                TransitionHelper.backwardTransition(activity)
            }
        }

        viewModel.cancelEvent.observe(this) {
            getActivity()?.let { activity ->
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                TransitionHelper.backwardTransition(activity)
            }
        }

        return view
    }

    override fun onBackPressed() {
        viewModel.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.cancel()
        }
        // Returning true for every item marks all menu selections as handled, not just home.
        return true
    }

    override fun onButtonClick(dialogId: Int, buttonId: Int, tag: String) {
        // Every button of every dialog here posts the cancel event directly, skipping
        // viewModel.cancel; postValue delivers it to the observer later on the main thread.
        viewModel.cancelEvent.postValue(Unit)
    }

}
