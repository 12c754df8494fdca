/*
 * Shows the account type kept by the view model and sends the user on to related screens. The view
 * model is built through Koin from the login data in the fragment arguments and from the
 * resources. In onViewCreated the fragment observes its LiveData streams and turns each emission
 * into one UI action: the loading popup, a critical error dialog, the account header, opening
 * AccountInfoActivity, a contact dialog, a web page, or finishing the activity. Instances should
 * come from newInstance, so that the arguments hold the login data the view model needs.
 */
package settings.typeAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ChooseTypeAccountSettingsFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.browser.WebLinkUtil
import com.ixvaza.viewutils.extensions.transitionBackward
import com.model.ixvaza.model.MaterialLoginData
import o.TransactionState as AccountInfoNavigation
import common.AccountTypeItem
import o.SaleViewModel as ChooseTypeAccountViewModel
import com.ixvaza.model.Constants
import o.CloseAccountNavigationDirection as ContactInfo
import o.CloseAccountType as ContactType
import common.ErrorType
import common.OnBackPressedListener
import o.Placeholder as SimpleEvent
import common.UiError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import settings.accountInfo.view.AccountInfoActivity
import utils.getResDrawable
import utils.getResName

class ChooseTypeAccountSettingsFragment : Fragment(), OnBackPressedListener {

    /**
     * Created lazily on first access, so the arguments must already be set by then;
     * getMaterialLoginData throws if they hold no login data.
     */
    private val viewModel: ChooseTypeAccountViewModel by viewModel {
        parametersOf(getMaterialLoginData(arguments), resources)
    }
    /**
     * Assigned in onCreateView, before onViewCreated registers observers that use it.
     */
    private lateinit var binding: ChooseTypeAccountSettingsFragmentBinding
    private lateinit var loadingPopUp: LoadingPopUp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChooseTypeAccountSettingsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Back presses go to the view model instead of finishing the screen directly; the callback
        // is tied to the view lifecycle and is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.backRequested() }
        // The popup is attached to the binding's frame layout, so it shows over this fragment's
        // layout.
        loadingPopUp = LoadingPopUp(inflater, binding.frameLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            webSiteUrl.observe(viewLifecycleOwner) { openWebSite(it) }
            loading.observe(viewLifecycleOwner) {
                if (it) loadingPopUp.show() else loadingPopUp.hide()
            }
            errorHandler.errorEvent.observe(viewLifecycleOwner) {
                showError(it)
            }
            accountType.observe(viewLifecycleOwner) {
                bindAccount(it)
            }
            transactionState.observe(viewLifecycleOwner) {
                openAccountInfo(it)
            }
            contactEvent.observe(viewLifecycleOwner) {
                showStatus(it)
            }
            // Any navigateBack emission finishes the hosting activity through onBackPressed.
            navigateBack.observe(viewLifecycleOwner) { onBackPressed() }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, so the account type is reloaded, for example
        // after returning from AccountInfoActivity or the browser.
        viewModel.loadAccountType()
    }

    /**
     * Closing this screen finishes the whole hosting activity, then plays the backward transition.
     */
    override fun onBackPressed() {
        val activity = requireActivity()
        activity.finish()
        activity.transitionBackward()
    }

    private fun onAccountChanged(account: AccountTypeItem?) {
        // A null item is ignored. Otherwise the name and image are read from
        // viewModel.accountType.value rather than from the parameter, and the !! throws if that
        // value is null.
        if (account == null) return
        val bind = binding
        val model = viewModel
        bind.accountName.text = model.resources.getString(model.accountType.value!!.type.getResName())
        bind.accountDescription.text = viewModel.buildTitle()
        bind.accountImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                viewModel.accountType.value!!.type.getResDrawable()
            )
        )
        // The tint is applied only when the wallet configuration asks for it; no branch clears an
        // earlier tint.
        if (bind.viewmodel!!.configuration
                .walletConfiguration.tintIcon
        ) {
            ImageViewCompat.setImageTintList(
                bind.accountImageView,
                ResourcesCompat.getColorStateList(
                    resources,
                    R.color.primary,
                    null
                )
            )
        }
    }

    private fun showError(error: UiError<ErrorType>) {
        // Only Critical errors open a dialog; errors of any other type produce nothing here.
        if (error.type is ErrorType.Critical) {
            GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(error.title ?: getString(R.string.generic_dialog_error_title))
                .setContentText(error.message ?: "")
                .addButton(R.string.exit, GenericAlertDialog.ButtonStyle.DISMISS) {
                    // Exit dismisses the error in the handler and posts a fresh event to
                    // closeEvent. Setting value directly requires the main thread.
                    val model = viewModel
                    model.errorHandler.dismiss(error)
                    model.closeEvent.liveData.value = SimpleEvent()
                }
                .build(requireContext()).show()
        }
    }

    private fun showStatus(contact: ContactInfo) {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.CUSTOM)
            .setLogo(R.drawable.ic_alert)
            .setTitle(contact.title)
            .setContentText(contact.message)
            .addButton(contact.name,
                GenericAlertDialog.ButtonStyle.NORMAL
            ) {
                // The contact button dials or opens a link, depending on the contact type; the
                // "stay" button only dismisses the dialog.
                openTelOrUrl(this, contact.type, contact.phone, contact.link)
            }.addButton(getString(R.string.stay), GenericAlertDialog.ButtonStyle.DISMISS)
            .build(requireContext()).show()
    }

    private fun openAccountInfo(navigation: AccountInfoNavigation) {
        val activity = requireActivity()
        // Only navigation.data is passed on, packed into extras by AccountInfoActivity.toBundle.
        val intent = Intent(activity.applicationContext, AccountInfoActivity::class.java)
        intent.putExtras(AccountInfoActivity.toBundle(navigation.data))
        startActivity(intent)
        TransitionHelper.inToUpTransition(activity)
    }

    private fun openWebSite(url: String) {
        WebLinkUtil.openWebSite(
            url, context,
            R.anim.layout_in_left, R.anim.layout_out_to_left_middle,
            R.anim.layout_in_from_left_middle, R.anim.layout_out_right
        )
    }

    private fun bindAccount(account: AccountTypeItem?) {
        onAccountChanged(account)
    }

    companion object {
        @JvmStatic
        private fun openTelOrUrl(fragment: ChooseTypeAccountSettingsFragment, type: ContactType, phoneNumber: String, url: String) {
            when (type) {
                // DIAL opens the dialer with the number filled in from a tel: URI but does not
                // place the call; every other type opens the url with ACTION_VIEW.
                ContactType.DIAL -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                else -> fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
            }
        }

        fun newInstance(materialLoginData: MaterialLoginData): Fragment {

            val bundle = Bundle()
            // Stored as a Serializable under KEY_MATERIAL_LOGIN_DATA, the same key
            // getMaterialLoginData reads back.
            bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
            val fragment: Fragment = ChooseTypeAccountSettingsFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getMaterialLoginData(bundle: Bundle?): MaterialLoginData {
            // A null bundle or a missing key yields null, and the cast to the non-null type then
            // throws.
            return bundle?.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
        }
    }
}
