/*
 * Shows one account's details by binding the layout to a view model that Koin builds with the
 * TransactionRecord from the fragment arguments. Once the view exists, it sets the toolbar as the
 * activity's action bar. It then observes two LiveData streams, and each emission copies a value
 * to the clipboard and opens a confirmation dialog. cardValue supplies the CVU and cardValueCopy
 * supplies the alias.
 */
package settings.accountInfo.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.AccountInfoFragmentBinding
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import o.TransactionViewModel as SubsidiaryAccountInfoViewModel
import o.TransactionRecord
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AccountInfoFragment : Fragment() {

    private lateinit var binding: AccountInfoFragmentBinding
    /**
     * Created lazily on first access in onCreateView, so the arguments set by newInstance must
     * already be present; the record read from them becomes the view model's constructor
     * parameter.
     */
    private val viewModel: SubsidiaryAccountInfoViewModel by viewModel {
        parametersOf(getSubsidiaryAccount(arguments))
    }


    companion object {
        fun newInstance(subsidiaryAccount: TransactionRecord): AccountInfoFragment {
            return AccountInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SUBSIDIARY_ACCOUNT", subsidiaryAccount)
                }
            }
        }

        /**
         * A null bundle or a missing key gives null, and the cast to a non-null type then throws
         * instead of returning null.
         */
        fun getSubsidiaryAccount(bundle: Bundle?): TransactionRecord {
            return bundle?.getSerializable("SUBSIDIARY_ACCOUNT") as TransactionRecord
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AccountInfoFragmentBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle stops layout LiveData updates once the view is
        // destroyed, even while the fragment itself still exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar_layout)
        // The host must be an AppCompatActivity; any other host, or none, makes this cast throw.
        with(activity as AppCompatActivity) {
            setSupportActionBar(toolbar)
            // Toolbar navigation taps are passed to the activity's back handling.
            toolbar.setNavigationOnClickListener { onBackPressed() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setTitle(R.string.mi_cvu)
        }

        // The !! throws if the emitted record's cvu is null.
        viewModel.cardValue.observe(viewLifecycleOwner) {
            copyToClipboard(this, getString(R.string.cvu_copy_title), it.cvu!!)
            showCopiedDialog(this,
                getString(R.string.cvu_copy_title),
                getString(R.string.cvu_copy_content)
            )
        }

        viewModel.cardValueCopy.observe(viewLifecycleOwner) {
            // The alias value is read through the record's indirect accessor
            copyToClipboard(this, getString(R.string.alias_copy_title),
                TransactionRecord.dispatch(arrayOf<Any?>(it), 141915507, -141915506, System.identityHashCode(it)) as String
            )
            showCopiedDialog(this,
                getString(R.string.alias_copy_title),
                getString(R.string.alias_copy_content)
            )
        }
    }

    /**
     * requireActivity throws if the fragment is no longer attached, so this must run only while it
     * is attached.
     */
    private fun copyToClipboard(fragment: AccountInfoFragment, title: String, clipboardData: String) {
        with(fragment){
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(title, clipboardData))
        }
    }

    private fun showCopiedDialog(
        fragment: AccountInfoFragment,
        title: String,
        content: String)
    {
        with(fragment){
            // The dialog has a single button labelled from R.string.listo, and no listener is
            // attached to it here.
            GenericAlertDialog.Builder(GenericAlertDialog.DialogType.CUSTOM)
                .setLogo(R.drawable.check_circle_primary)
                .setTitle(title)
                .setContentText(content)
                .addButton(getString(R.string.listo), GenericAlertDialog.ButtonStyle.NORMAL)
                .build(requireContext())
                .show()
        }
    }
}
