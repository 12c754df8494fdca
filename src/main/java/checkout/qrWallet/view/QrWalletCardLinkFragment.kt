/*
 * A screen where the user types a card number and an expiry date and links the card through the
 * view model's repository. On success it returns the login data as the activity result and moves
 * on to the next screen. Two text watchers reformat the input as it is typed: the expiry as MM/YY
 * and the card number in groups of four digits. The view model's LiveData (loading, error,
 * success, field errors, terms link) drive every UI change after the click. The wallet config
 * type, TRANSACTIONAL or SETTINGS, picks both where back leads and where success leads.
 */
package checkout.qrWallet.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.databinding.QrWalletLinkCardFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.browser.WebLinkUtil
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.ixvaza.viewutils.listeners.SafeTextWatcher
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.model.ixvaza.model.QrWalletConfig
import o.BackPressListener
import app.QrWalletOnboardingFragmentArgs as QrWalletArguments
import o.NavigationDirections as QrWalletCardLinkDirections
import support.CheckoutNavigator as QrWalletNavigator
import o.QrWalletViewModel
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class QrWalletCardLinkFragment : Fragment(), BackPressListener {

    /**
     * qrWalletConfig from these arguments is also handed to the view model factory through
     * parametersOf, so the view model is built with this screen's config.
     */
    private val args: QrWalletArguments by navArgs()
    /**
     * Read once from the arguments; this same object has its requiresLogin flags changed on
     * success and is then returned as the activity result.
     */
    private val loginData: MaterialLoginData by lazy { args.loginData }
    private val analyticsLogger: AnalyticsLogger by inject()
    private val viewModel: QrWalletViewModel by viewModel { parametersOf(args.qrWalletConfig) }
    /**
     * Assigned in onCreateView; onBackPressed, the watchers and the observers all read it, so none
     * may run before the view is created.
     */
    private lateinit var binding: QrWalletLinkCardFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrWalletLinkCardFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout, bound to viewModel on the next line, update
        // with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logEvent(
            ScreenViewEvent("QR_setup_card",
            "QrWalletCardLinkFragment"
        ))
    }

    override fun onBackPressed() {
        // The overlay is visible only between loadingEvent true and false, so back presses are
        // ignored while a link request is running.
        if (binding.overlay.visibility == View.VISIBLE) return
        when (args.qrWalletConfig.type) {
            QrWalletConfig.Type.TRANSACTIONAL -> {
                // saleCart and facturator are force-unwrapped, so a TRANSACTIONAL config must
                // arrive with both, or this throws.
                QrWalletNavigator.openSaleCheckout(
                    requireActivity(),
                    loginData,
                    args.saleCart!!,
                    args.facturator!!
                )
            }
            QrWalletConfig.Type.SETTINGS -> {
                val activity = requireActivity()
                // The cancelled result carries the unchanged login data; the activity is then
                // finished with a backward transition.
                QrWalletNavigator.finishWithLoginResult(activity, Activity.RESULT_CANCELED, loginData)
                activity.finish()
                TransitionHelper.backwardTransition(activity)
            }
        }
    }

    private fun onLinkCardClicked() {
        // When the card is incomplete, no request is sent and both field errors are posted
        // instead.
        if (viewModel.observer.isCardComplete()) {
            viewModel.expireError.postValue(null)
            viewModel.cardNumberError.postValue(null)
            // loadingEvent doubles as the in-progress flag, with null counting as idle, so a click
            // while loading returns here.
            val linkInProgress = viewModel.loadingEvent.value ?: false
            if (linkInProgress) return
            viewModel.loadingEvent.postValue(true)
            // The fragment learns the outcome only through the view model LiveData observed in
            // onViewCreated.
            viewModel.qrRepository.linkCard(
                viewModel.observer.parsedCardNumber,
                viewModel.observer.expiryDate,
                QrWalletViewModel.EventHandler(viewModel))
        } else {
            viewModel.expireError.postValue("Ingrese una fecha de expiración (MM/YY)")
            viewModel.cardNumberError.postValue("Ingrese un numero de tarjeta")
        }
    }

    private fun navigateNext() {
        val action = when (args.qrWalletConfig.type) {
            QrWalletConfig.Type.SETTINGS -> {
                // The cast assumes a SETTINGS config is a QrSettingsWalletConfig; any other class
                // throws ClassCastException.
                val config = args.qrWalletConfig as QrSettingsWalletConfig
                // A branch whose QR is set up (it has a label) goes to its QR; one without goes to the tutorial, as the starting screen sends them.
                if (config.label != null) {
                    QrWalletCardLinkDirections.ActionCardLinkToSubsidiarySettings(loginData, config)
                } else {
                    QrWalletCardLinkDirections.ActionCardLinkToSubsidiarySettingsTutorial(loginData, config)
                }
            }
            QrWalletConfig.Type.TRANSACTIONAL -> {
                // The success screen for a sale receives the same cart, facturator and config that
                // back navigation would use.
                QrWalletCardLinkDirections.ActionCardLinkToCardLinkTransactionalSuccess(
                    loginData,
                    args.saleCart!!,
                    args.facturator!!,
                    args.qrWalletConfig
                )
            }
        }

        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as AppCompatActivity).apply {

            // The enclosing cast requires the host activity to be an AppCompatActivity; the
            // toolbar then shows an up arrow and the link-card title.
            setSupportActionBar(binding.toolbar)
            supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(com.ixvaza.mpossdk.R.string.link_your_card)
        }

        // Formats the expiry as MM/YY. Pattern.matches must match the whole slash-free text. For
        // example, "1" is accepted, but "13" fails, so the field reverts to "1". Typing "1" then
        // "2" gives "12", which becomes "12/". A further "3" gives "123", rebuilt as "12/3".
        binding.expireDataInputEditText.addTextChangedListener(object : SafeTextWatcher() {
            // Set in safeBeforeTextChanged to the text before each edit, so a rejected edit can be
            // restored.
            private lateinit var previousText: String
            private val PATTERN = "^(0|1|0[1-9].?.?|1[012].?.?)"
            override fun safeAfterTextChanged(s: Editable?) {
                val txt = s.toString()
                // Five characters is the full "MM/YY"; a longer result is undone.
                if (txt.length > 5) {
                    binding.expireDataInputEditText.setText(previousText)
                } else {
                    // deleting text is left untouched
                    if (previousText.length > txt.length) return
                    var str = txt.replace("/", "", false)
                    if (str.isEmpty() || Pattern.matches(PATTERN, str)) {
                        // the slash goes right after the month
                        if (str.length == 2) {
                            binding.expireDataInputEditText.setText("$str/")
                        } else if (str.length > 2) {
                            val month = str.substring(0, 2)
                            val year = str.substring(2, str.length)
                            str = month + "/" + year
                            binding.expireDataInputEditText.setText(str)
                        }
                    } else {
                        binding.expireDataInputEditText.setText(previousText)
                    }
                    // After any rewrite the caret goes to the end of the text.
                    val position = binding.expireDataInputEditText.text!!.length
                    binding.expireDataInputEditText.setSelection(position)
                }
                // The field error is cleared on every edit, including rejected ones.
                binding.expireDateInputLayout.error = null
            }

            override fun safeBeforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                previousText = p0.toString()
            }

            override fun safeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        // Groups card digits by four as they are typed. previousText and previousUnused hold the
        // text and its length before each edit.
        binding.cardNumberInputEditText.addTextChangedListener(object : SafeTextWatcher() {
            private lateinit var previousText: String
            private var previousUnused: Int = 0
            override fun safeAfterTextChanged(s: Editable?) {
                // Returns when the text before the edit equals the new text with its spaces
                // removed.
                if (previousText == s.toString().replace(" ", "", false)) {
                    return
                } else if (previousUnused > s!!.length) {
                    return
                }
                var processedString = ""
                val txt = s.toString()
                // A space goes before the digits at indices 4, 8 and 12. For example, "12345678"
                // becomes "1234 5678", and 16 digits become 19 characters.
                val allowedPositions = listOf(4, 8, 12)

                val ret = txt.replace(" ", "", false)

                // digits are grouped by four, separated by spaces
                ret.forEachIndexed { index, c ->
                    if (allowedPositions.contains(index)) {
                        processedString += " "
                    }
                    processedString += c
                }

                // When reformatting changed the length, the caret moves one place further. For
                // example, typing a fifth digit turns "12345" (caret 5) into "1234 5" (caret 6).
                // The shift is one place at most.
                val wasPreviousAPlus = if(processedString.length != s.length) 1 else 0
                val currentPos = binding.cardNumberInputEditText.selectionEnd
                binding.cardNumberInputEditText.setText(processedString)
                binding.cardNumberInputEditText.setSelection(currentPos + wasPreviousAPlus)

            }

            override fun safeBeforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                previousText = s.toString()
                previousUnused = s?.length ?: 0
            }

            override fun safeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.progressButton.setOnClickListener {
            onLinkCardClicked()
        }

        viewModel.expireError.observe(this) {
            binding.expireDateInputLayout.error = it
        }

        // Each error message is shown in a warning dialog with a single acknowledge button.
        viewModel.errorEvent.observe(this) {
            GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                .setContentText(it)
                .addButton(com.ixvaza.mpossdk.R.string.understood, GenericAlert.ButtonStyle.NORMAL)
                .build()
                .show(childFragmentManager, "errorLinkDialog")
        }

        // The posted value is the address opened in the browser, with enter and exit animations.
        viewModel.showTerms.observe(this) {
            WebLinkUtil.openWebSite(
                it,
                context,
                com.ixvaza.mpossdk.R.anim.layout_in_left,
                com.ixvaza.mpossdk.R.anim.layout_out_to_left_middle,
                com.ixvaza.mpossdk.R.anim.layout_in_from_left_middle,
                com.ixvaza.mpossdk.R.anim.layout_out_right
            )
        }

        // Every change hides the keyboard. true shows the overlay, which also blocks back presses,
        // and starts the button's progress; false hides the overlay and resets the button.
        viewModel.loadingEvent.observe(this) {
            activity?.hideSoftKeyboard()
            if (it) {
                binding.overlay.visibility = View.VISIBLE
                binding.progressButton.startProgress()
            } else {
                binding.overlay.visibility = View.GONE
                binding.progressButton.reset()
            }
        }

        viewModel.successEvent.observe(this) {
            activity?.hideSoftKeyboard()
            // This runs after the button's completion animation: the flags are cleared, RESULT_OK
            // is set with the login data, and navigation follows.
            binding.progressButton.completeProgress {
                val qrSettings = loginData.currencyConfig
                // The requiresLogin flags on the shared login data are reset before it is returned as
                // the activity result.
                qrSettings.qrSettingsWalletConfig?.requiresLogin = false
                qrSettings.qrTransactionalWalletConfigs.forEach {
                    it.requiresLogin = false
                }
                QrWalletNavigator.finishWithLoginResult(requireActivity(), Activity.RESULT_OK, loginData)
                // Navigation waits 1500 ms. The isAdded check skips it if the fragment was removed
                // during the delay, since findNavController needs an attached fragment.
                Handler().postDelayed({
                    if (isAdded) navigateNext()
                }, 1500)
            }
        }

    }

    companion object
}
