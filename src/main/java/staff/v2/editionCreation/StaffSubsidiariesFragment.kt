/*
 * Shows a selectable list of subsidiaries and returns the chosen ones to the hosting activity.
 * newInstance stores the list in the arguments, and the Koin delegate passes it to ItemsViewModel
 * on first use. The view model's LiveData then drives everything: visibleItems and itemsData feed
 * the adapter, and stateData opens warning dialogs. Row toggles post a new selection to itemsData.
 * The Done action either posts messageEvent, whose observer sets RESULT_OK with the list and
 * finishes, or posts an EmptySelection state; back and home finish without setting a result.
 */
package staff.v2.editionCreation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ItemsViewModel
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.StaffSubsidiariesFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.extensions.showWarningDialog
import o.BundleKeys
import o.RobotoTypefaceProvider
import o.Subsidiary
import o.SubsidiariesAdapter
import o.SubsidiariesState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

class StaffSubsidiariesFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: StaffSubsidiariesFragmentBinding

    private val viewModel: ItemsViewModel by viewModel {
        // Reads the same key newInstance writes, so the fragment should be created through
        // newInstance.
        parametersOf(arguments?.getSerializable(BundleKeys.KEY_SUBSIDIARIES) as Serializable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns binding.root and the system
        // attaches it.
        binding = StaffSubsidiariesFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
            val adapter = SubsidiariesAdapter()
            adapter.onToggle = { toggleSelection(it) }
            binding.list.adapter = adapter
            binding.list.layoutManager = LinearLayoutManager(context)
            // Each new list or selection redraws every row with notifyDataSetChanged; items and
            // selected are kept apart so a toggle only replaces the selection.
            viewModel.visibleItems.observe(viewLifecycleOwner) {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
            viewModel.itemsData.observe(viewLifecycleOwner) {
                adapter.selected = it
                adapter.notifyDataSetChanged()
            }
            // These one-shot events are observed with the view as owner, so they are removed
            // when the view is destroyed.
            viewModel.refreshEvent.observe(viewLifecycleOwner) {
                activity?.finish()
                TransitionHelper.outToDownTransition(activity)
            }
            viewModel.messageEvent.observe(viewLifecycleOwner) {
                val intent = Intent()
                intent.putExtra(BundleKeys.KEY_SUBSIDIARIES, it as ArrayList<*>)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            // LiveData redelivers its last value to a new observer, so each dialog callback posts
            // NoError, which the else branch ignores, to avoid showing the same dialog again after
            // the view is recreated.
            viewModel.stateData.observe(viewLifecycleOwner) { state ->
                when (state.status) {
                    SubsidiariesState.Status.EmptySelection -> {
                        val message = getString(R.string.select_at_least_one_subsidiary)
                        showWarningDialog(message) {
                            viewModel.stateData.postValue(SubsidiariesState(SubsidiariesState.Status.NoError))
                        }
                    }
                    SubsidiariesState.Status.Other -> {
                        // Other falls back to a generic message when the state carries none.
                        val message = state.message ?: getString(R.string.error_inesperado)
                        showWarningDialog(message) {
                            viewModel.stateData.postValue(SubsidiariesState(SubsidiariesState.Status.NoError))
                        }
                    }
                    else -> Unit
                }
            }
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The back callback is bound to the fragment's lifecycle. It routes back presses through
        // refreshEvent, so they finish the activity with the same transition as a close.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            viewModel.refreshEvent.postValue(Unit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val inflaterActionBar = layoutInflater.inflate(R.layout.actionbar_button, null)
        // The actionbar_button layout must contain action_bar_button, or the non-null assertion
        // throws.
        val buttonDone = inflaterActionBar.findViewById<Button>(R.id.action_bar_button)!!
        buttonDone.typeface = RobotoTypefaceProvider.getTypeface(requireContext(), 4)
        buttonDone.text = getString(R.string.listo).uppercase(Locale.getDefault())
        buttonDone.setTextColor(ResourcesCompat.getColor(resources, R.color.z_white, null))
        buttonDone.setOnClickListener { confirmSelection() }
        // Because the item has an action view, Done clicks reach the button's own listener rather
        // than onOptionsItemSelected.
        menu.add(0, R.id.action_done, 0, R.string.listo)
            .setActionView(buttonDone)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The action bar's up button closes with the same transition as refreshEvent, and sets no
        // result.
        android.R.id.home -> {
            activity?.finish()
            TransitionHelper.outToDownTransition(activity)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Adds the subsidiary to the selection, or removes it if it is already selected
    private fun toggleSelection(subsidiary: Subsidiary) {
        // If itemsData has no value yet, a toggle does nothing. For example, with [A, B] selected,
        // toggling A posts [B] and toggling C posts [A, B, C].
        viewModel.itemsData.value?.let { selected ->
            if (selected.contains(subsidiary)) {
                // A copy is changed and posted, so the list currently held by itemsData
                // is never changed in place.
                ArrayList(selected).apply {
                    remove(subsidiary)
                }.let { viewModel.itemsData.postValue(it) }
            } else {
                ArrayList(selected).apply {
                    add(subsidiary)
                }.let { viewModel.itemsData.postValue(it) }
            }
        }
    }

    private fun confirmSelection() {
        // Plain let rather than ?.let, so a null selection reaches isNullOrEmpty and is handled
        // like an empty one, opening the EmptySelection dialog.
        viewModel.itemsData.value.let {
            if (!it.isNullOrEmpty()) {
                viewModel.messageEvent.postValue(it)
            } else {
                viewModel.stateData.postValue(SubsidiariesState(SubsidiariesState.Status.EmptySelection))
            }
        }
    }

    companion object {

        /**
         * Puts the list into the arguments bundle under KEY_SUBSIDIARIES, where the viewModel
         * delegate reads it back.
         */
        fun newInstance(subsidiaries: List<Subsidiary>): Fragment = StaffSubsidiariesFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.KEY_SUBSIDIARIES, subsidiaries as ArrayList<*>)
            arguments = bundle
        }

    }

}
