/*
 * Shows the tracking steps for a code passed in the fragment arguments, using a view model that
 * Koin builds with that code. Live data from the view model drives a RecyclerView adapter, an
 * overlay loading view and an error view, all observed on the view lifecycle. Back presses and the
 * home menu item both fire the view model's refresh trigger instead of leaving; the activity is
 * finished only when the placeholder event arrives.
 */
package tracking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.TrackingDetailsBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import o.ResponseCode
import o.TrackingDetailsViewModel
import o.TrackingState
import o.TrackingStepAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TrackingDetailsFragment : Fragment() {

    private lateinit var binding: TrackingDetailsBinding
    private lateinit var loadingView: LoadingViewInterface

    // The tracking code passed in the arguments is handed to the view model as a parameter
    private val viewModel: TrackingDetailsViewModel by viewModel {
        // The delegate is lazy, so this runs on first access in onCreateView, after newInstance
        // has stored the code in the arguments.
        parametersOf(getTrackingCode(arguments))
    }
    private val adapter = TrackingStepAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment never receives the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrackingDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Data-bound expressions then follow the view model's live data only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.trackingStatusList.adapter = adapter
        binding.trackingStatusList.layoutManager = LinearLayoutManager(context)

        viewModel.placeholderState.observeEvent(viewLifecycleOwner) {
            close()
        }

        viewModel.trackingCodeState.observe(viewLifecycleOwner) {
            // The whole list is replaced and every row redrawn; an empty items list leaves the
            // list blank.
            adapter.steps.clear()
            adapter.steps.addAll(it.items)
            adapter.notifyDataSetChanged()
        }

        viewModel.getLoading().observe(viewLifecycleOwner) {
            if (it) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        viewModel.labeledState.observe(viewLifecycleOwner) {
            // Every labeled state other than None shows the error view; only None hides it.
            if (it.value != TrackingState.None) {
                binding.trackingError.visibility = View.VISIBLE
            } else {
                binding.trackingError.visibility = View.GONE
            }
        }

        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )

        // The callback is removed with the view and takes the back press itself, so the screen
        // stays until the placeholder event calls close.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.refreshTrigger.trigger()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            viewModel.refreshTrigger.trigger()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun close() {
        activity?.finish()
        TransitionHelper.backwardTransition(requireActivity())
    }

    companion object {
        private const val KEY_TRACKING_CODE = "tracking.view.trackingDetailsFragment.KEY_TRACKING_CODE"

        fun newInstance(trackingCode: ResponseCode) = TrackingDetailsFragment().apply {
            arguments = Bundle().apply {
                // Stored under the same key that getTrackingCode reads back, so the code survives
                // fragment recreation.
                putSerializable(KEY_TRACKING_CODE, trackingCode)
            }
        }

        fun getTrackingCode(bundle: Bundle?) =
            bundle?.get(KEY_TRACKING_CODE) as ResponseCode?
    }
}
