/*
 * Shows the confirmation step of a cardless payment to a company. Its view model is built from the
 * navigation arguments and drives the screen through events. Success replaces the host activity
 * with a success activity, errors show an alert, the loading flag toggles an overlay, and
 * navigateBack pops the back stack. onCreateView must run before onViewCreated, because it sets
 * the lateinit binding and loading view.
 */
package mitaVan.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.CardlessPaymentCompanyFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import o.CardlessConfirmationFragmentArgs
import o.CardlessConfirmationViewModel
import o.Signal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import support.AlertHelper

class CardlessConfirmationFragment: Fragment() {
    private lateinit var loadingView: LoadingViewInterface

    private lateinit var binding: CardlessPaymentCompanyFragmentBinding

    private val args by navArgs<CardlessConfirmationFragmentArgs>()

    /**
     * The view model is created lazily on first access in onCreateView, and Koin passes the
     * company, service id and confirmation arguments to it in that order.
     */
    private val viewModel: CardlessConfirmationViewModel by viewModel {
        parametersOf(
            args.company,
            args.serviceId,
            args.confirmation,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        CardlessPaymentCompanyFragmentBinding.inflate(inflater, container, false).also {
            binding = it
            // Without a lifecycle owner, the layout's data bindings would not observe the view
            // model's LiveData and would never update.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            loadingView = OverlayLoadingViewHelper(it.clMain, R.layout.dialog_loading, inflater)

        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are routed to the view model rather than popping directly, so the screen
        // leaves only when navigateBack fires.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }

        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.confirmacion)
        }

        viewModel.successEvent.observe(viewLifecycleOwner) {
            // If the fragment is detached when success arrives, the event is dropped.
            val activity = activity ?: return@observe
            val intent = Intent(activity, CompaniesFlowSuccessActivity::class.java)
            intent.putExtras(CompaniesFlowSuccessActivity.newArguments(args.company, it.payment, it.login))
            // Finishing first keeps the confirmation activity out of the back stack behind the
            // success screen.
            activity.finish()
            startActivity(intent)
            TransitionHelper.inToUpTransition(activity)
        }

        viewModel.errorHandler.errorEvent.observe(viewLifecycleOwner) {
            if (it.value == Signal.Error) {
                // A null error tag falls back to a generic unexpected-error message.
                val errorMessage = it.tag ?: getString(R.string.error_inesperado)
                AlertHelper.showAlert(this, errorMessage, "", GenericAlert.ButtonStyle.DISMISS)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
