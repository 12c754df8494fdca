package deposits.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.DepositsListLayoutBinding
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.model.ixvaza.model.MaterialLoginData
import o.BundleKeys
import o.DepositsFragmentCallback
import o.DepositsListCallbacks
import o.DepositsViewModel
import org.koin.core.parameter.parametersOf
import support.AlertHelper
import support.Deposit

/**
 * One page of the deposits pager: the pending or the paid deposits of the view model that the
 * parent deposits screen owns. A tapped deposit goes to the parent through the view model's
 * deposit event, which opens it beside the list or on its own screen.
 */
class DepositsListFragment : Fragment() {

    private val loginData: MaterialLoginData
        get() = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData

    private val viewModel: DepositsViewModel by lazy {
        DepositsListViewModelProvider(this, { requireParentFragment() }, { parametersOf(loginData) }).invoke() as DepositsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DepositsListLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        val adapter = DepositsListCallbacks(DepositsFragmentCallback(this))
        val layoutManager = LinearLayoutManager(requireContext())
        binding.depositRecyclerView.layoutManager = layoutManager
        binding.depositRecyclerView.adapter = adapter
        val pager = if (requireArguments().getBoolean(KEY_SHOW_PENDING)) viewModel.pendingDeposits else viewModel.successDeposits
        val loadingView = OverlayLoadingViewHelper(binding.mainLayout, R.layout.dialog_loading, inflater)
        pager.isLoading.observe(viewLifecycleOwner) { isLoading -> if (isLoading) loadingView.show() else loadingView.hide() }
        pager.errorMessage.observe(viewLifecycleOwner, Observer<String?> { message ->
            AlertHelper.showAlert(this, message ?: getString(R.string.error_inesperado), "", GenericAlert.ButtonStyle.DISMISS)
        })
        binding.depositRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // the next page once the last row shows
                if (dy > 0 && pager.isLoading.value != true && pager.endReached.value != true
                        && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    pager.load()
                }
            }
        })
        pager.deposits.observe(viewLifecycleOwner, Observer<List<Deposit>> { deposits ->
            val list = deposits.orEmpty()
            adapter.setItems(list)
            binding.emptyDetail.getRoot().visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })
        return binding.getRoot()
    }

    private fun openDeposit(deposit: Deposit) {
        viewModel.depositDetail.value = deposit
        viewModel.depositEvent.postValue(deposit)
    }

    companion object {
        private const val KEY_SHOW_PENDING = "key_show_pending"

        // showPaid is !showPending, and the parent handles the detail pane: the page reads neither.
        fun newInstance(loginData: MaterialLoginData, showPending: Boolean, showPaid: Boolean, hasDetailPane: Boolean): DepositsListFragment {
            val fragment = DepositsListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                putBoolean(KEY_SHOW_PENDING, showPending)
            }
            return fragment
        }

        /**
         * Entry point of the list callbacks; the key is the sum of the first two ints. 2 opens the
         * deposit in args[1] for the fragment in args[0].
         */
        @JvmStatic
        fun CipherOutputStream(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? =
            when (first + second) {
                2 -> (args[0] as DepositsListFragment).openDeposit(args[1] as Deposit)
                else -> throw IllegalArgumentException("Unknown deposits list action " + (first + second))
            }
    }
}
