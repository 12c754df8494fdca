/*
 * Shows the funds withdrawal list. It reads MaterialLoginData from its arguments, gets a
 * CurrencyConfigViewModel built from that data, and binds the view model to the layout. Each value
 * that currencyConfig emits replaces the RecyclerView adapter with a new FundsWithdrawalAdapter.
 * Create the fragment through newInstance, because onCreateView needs the argument that
 * newInstance sets.
 */
package settings.funds_withdrawal.funds_withdrawal_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ActivityFundsWithdrawalBinding
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.model.MaterialLoginData

import o.BackPressListener
import o.BundleKeys
import o.CurrencyConfigViewModel
import o.ViewModelFactory
import support.FundsWithdrawalAdapter

class FundsWithdrawalFragment : Fragment(), BackPressListener {

    lateinit var viewModel: CurrencyConfigViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: FundsWithdrawalAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_funds_withdrawal, container, false)
        // requireArguments throws if the fragment was created without the bundle from newInstance.
        val materialLoginData = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        // The view model is scoped to this fragment, so later calls get the existing instance and
        // the factory only counts the first time.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(materialLoginData)
        ).get(CurrencyConfigViewModel::class.java)
        recyclerView = view.findViewById(R.id.payment_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        binding = ActivityFundsWithdrawalBinding.bind(view).apply {
            // Setting a lifecycle owner lets LiveData expressions in the layout update the views.
            lifecycleOwner = this@FundsWithdrawalFragment
            viewmodel = viewModel
        }
        // Rebuild the list adapter whenever new data arrives
        viewModel.currencyConfig.observe(
            viewLifecycleOwner,
            Observer { cq ->
                adapter = FundsWithdrawalAdapter(cq!!)
                recyclerView.adapter = adapter
            }
        )
        return view
    }

    override fun onBackPressed() {
        // When the fragment is detached, back does nothing.
        if (activity != null) {
            requireActivity().finish()
            TransitionHelper.backwardTransition(requireActivity())
        }
    }

    private lateinit var binding: ActivityFundsWithdrawalBinding

    companion object {
        private var tag = "FundsWithdrawal"
        fun fragmentTag() = tag
        fun newInstance(materialLoginData: MaterialLoginData): FundsWithdrawalFragment {
            val bundle = Bundle()
            // The data is kept in arguments so that it is restored when the system recreates the
            // fragment.
            bundle.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
            val fragment = FundsWithdrawalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
