package staff.v2.editionCreation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.EditCreateStaffFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.extensions.showWarningDialog
import o.BundleKeys
import o.OperationResult2
import o.StaffFormViewModel
import o.Subsidiary
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Creates a staff member, or edits one when a staff id is given. The role and the subsidiaries are
 * picked on their own screens; a creation returns the new member's email for the activation notice.
 */
class EditCreateStaffFragment : Fragment() {

    private val viewModel: StaffFormViewModel by viewModel {
        parametersOf(arguments?.getSerializable(BundleKeys.KEY_STAFF_USER_ID) as Int?)
    }
    private lateinit var binding: EditCreateStaffFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditCreateStaffFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.roleLayout.root.setOnClickListener {
            val intent = Intent(context, RolesActivity::class.java)
            intent.putExtra(BundleKeys.KEY_ROLE_ID, viewModel.formState.value?.fields?.role?.id ?: 0)
            startActivityForResult(intent, REQUEST_ROLE)
            TransitionHelper.forwardTransition(activity)
        }
        binding.subsidiaryLayout.root.setOnClickListener {
            val intent = Intent(context, StaffSubsidiariesActivity::class.java)
            intent.putExtra(BundleKeys.KEY_SUBSIDIARIES, ArrayList(viewModel.formState.value?.fields?.subsidiaries ?: emptyList()))
            startActivityForResult(intent, REQUEST_SUBSIDIARIES)
            TransitionHelper.forwardTransition(activity)
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is OperationResult2.Success -> {
                    val data = Intent()
                    if (arguments?.getSerializable(BundleKeys.KEY_STAFF_USER_ID) == null) {
                        data.putExtra(ACTIVATION_EMAIL_KEY, viewModel.formState.value?.fields?.email)
                    }
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                    TransitionHelper.backwardTransition(activity)
                }
                is OperationResult2.Error -> showWarningDialog(result.error.message ?: getString(R.string.error_inesperado)) {}
                else -> {}
            }
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(1, R.id.actionbar_edit, 2, R.string.save_staff).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                TransitionHelper.backwardTransition(activity)
                return true
            }
            R.id.actionbar_edit -> {
                viewModel.save()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_ROLE -> viewModel.setRole(data.getIntExtra(BundleKeys.KEY_ROLE_ID, 0))
                REQUEST_SUBSIDIARIES -> @Suppress("UNCHECKED_CAST")
                viewModel.setSubsidiaries(data.getSerializableExtra(BundleKeys.KEY_SUBSIDIARIES) as List<Subsidiary>)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val fragmentTag = "EditCreateStaffFragment"
        private const val REQUEST_ROLE = 1
        private const val REQUEST_SUBSIDIARIES = 2
        // The key StaffFragment reads the new member's email under.
        private const val ACTIVATION_EMAIL_KEY = "KEY_EMAIL_TO_SEND_ACTIVATION"

        fun newInstance(staffId: Int?): EditCreateStaffFragment {
            val fragment = EditCreateStaffFragment()
            fragment.arguments = Bundle().apply { putSerializable(BundleKeys.KEY_STAFF_USER_ID, staffId) }
            return fragment
        }
    }
}
