/*
 * Shows a list of roles in a RecyclerView and lets the user pick one, returning the chosen role id
 * to the host activity. The role id passed to newInstance is read from the arguments and given to
 * RolesViewModel. Taps on rows post selectedRole, and observers push roles and selection back into
 * RolesAdapter. Back, home and Done all end in one of two view-model events: closeEvent just
 * finishes the activity, while confirmEvent sets an OK result carrying the new id and then
 * finishes.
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
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.RolesFragmentBinding
import com.ixvaza.utils.TransitionHelper
import java.util.Locale
import o.BundleKeys
import o.RobotoTypefaceProvider
import o.RolesAdapter
import o.RolesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RolesFragment : Fragment() {

    private var binding: RolesFragmentBinding? = null

    private val rolesViewModel: RolesViewModel by viewModel {
        // If arguments is null the parameter is null; if the key is absent, getInt yields 0.
        parametersOf(arguments?.getInt(BundleKeys.KEY_ROLE_ID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RolesFragmentBinding.inflate(inflater, container, false)
        binding?.let { bind ->
            bind.lifecycleOwner = this
            bind.viewModel = rolesViewModel

            val adapter = RolesAdapter()
            // Selection lives in the view model, not the adapter, so the adapter only reflects it
            // through the observer below.
            adapter.onRoleClick = {
                rolesViewModel.selectedRole.postValue(it)
            }
            bind.list.adapter = adapter
            bind.list.layoutManager = LinearLayoutManager(context)
            rolesViewModel.roles.observe(viewLifecycleOwner) {
                adapter.roles = it
                // Both observers swap in new data and redraw every row, so a new role list and a
                // new selection each refresh the whole list.
                adapter.notifyDataSetChanged()
            }
            rolesViewModel.selectedRole.observe(viewLifecycleOwner) {
                adapter.selectedRole = it
                adapter.notifyDataSetChanged()
            }

            // Observed with the view as owner, so they are removed when the view is destroyed.
            rolesViewModel.closeEvent.observe(viewLifecycleOwner) {
                closeScreen()
            }
            rolesViewModel.confirmEvent.observe(viewLifecycleOwner) {
                returnRoleId(it)
            }
        }

        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as owner, so back is intercepted only while this fragment
        // is started, and it closes through closeEvent like the other exits.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            rolesViewModel.closeEvent.postValue(Unit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val actionTitle = R.string.listo
        val customView: View = layoutInflater.inflate(R.layout.actionbar_button, null /*no parent so all params will be null*/)
        val myCustomButton: Button = customView.findViewById(R.id.action_bar_button)
        myCustomButton.typeface = RobotoTypefaceProvider.getTypeface(requireContext(), 4)
        myCustomButton.text = getString(actionTitle).uppercase(Locale.getDefault())
        myCustomButton.setTextColor(ResourcesCompat.getColor(resources, R.color.z_white, null))
        myCustomButton.setOnClickListener { onDoneClicked() }

        // Done action shown with the custom button
        val menuItem: MenuItem = menu.add(Menu.NONE, R.id.action_done, Menu.NONE, actionTitle)
        // With an action view set, taps reach onDoneClicked through the button's own listener.
        menuItem.actionView = myCustomButton
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) arrow is handled here, sending it down the same close path as back.
        return when (item.itemId == android.R.id.home) {
            true -> {
                rolesViewModel.closeEvent.postValue(Unit)
                true
            }

            false -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * With initialRoleId 3, selecting role 5 posts confirmEvent(5) and returns 5; reselecting 3 or
     * choosing nothing just closes.
     */
    private fun onDoneClicked() {
        // confirm only when the selected role differs from the initial one, otherwise just close
        val selected = rolesViewModel.selectedRole.value

        if (selected == null)
            rolesViewModel.closeEvent.postValue(Unit)
        else {
            if (selected?.id != rolesViewModel.initialRoleId)
                rolesViewModel.confirmEvent.postValue(selected.id)
            else
                rolesViewModel.closeEvent.postValue(Unit)
        }

    }

    private fun closeScreen() {
        // No result is set here, so the caller receives the activity's default result,
        // RESULT_CANCELED unless set elsewhere.
        activity?.finish()
        TransitionHelper.outToDownTransition(activity)
    }

    private fun returnRoleId(roleId: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra(BundleKeys.KEY_ROLE_ID, roleId)
        // The id goes back under KEY_ROLE_ID, the same key newInstance uses for the starting id.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    companion object {
        fun newInstance(roleId: Int): Fragment {
            val fragment = RolesFragment()
            val args = Bundle()
            args.putInt(BundleKeys.KEY_ROLE_ID, roleId)
            fragment.arguments = args
            return fragment
        }
    }
}
