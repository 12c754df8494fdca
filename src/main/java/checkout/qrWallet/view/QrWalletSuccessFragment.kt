/*
 * Shows the result of a QR wallet payment, with its data, login data, cart and facturator taken
 * from navigation arguments and the payment data passed into a view model created through Koin.
 * The layout is bound to that view model, and observers on its LiveData show the client rows and
 * route navigation: a true back event opens the receipt screen, a button click ends the activity
 * with RESULT_OK, and the system back key reopens sale checkout.
 */
package checkout.qrWallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import o.BackPressListener
import support.CheckoutNavigator
import app.QrWalletSuccessFragmentArgs
import o.QrSuccessModel as QrWalletViewModel
import checkout.qrWallet.model.QrSuccessData
import com.ixvaza.mpossdk.databinding.SuccessFragmentBinding
import com.ixvaza.utils.TransitionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QrWalletSuccessFragment : Fragment(), BackPressListener {

    private lateinit var binding: SuccessFragmentBinding

    private val args: QrWalletSuccessFragmentArgs by navArgs()

    /**
     * Lazy, so the arguments are read on first use, when the view model factory needs them.
     */
    private val qrData : QrSuccessData by lazy {
        args.qrData
    }

    private val viewModel : QrWalletViewModel by viewModel {
        parametersOf(qrData)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SuccessFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout follow the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The prefix label and the name always change visibility together.
        viewModel.showClient.observe(this, Observer {
            if(it) {
                binding.tvPaymentClientPrefixText.visibility = View.VISIBLE
                binding.tvPaymentClient.visibility = View.VISIBLE
            } else {
                binding.tvPaymentClientPrefixText.visibility = View.GONE
                binding.tvPaymentClient.visibility = View.GONE
            }
        })

        viewModel.clientName.observe(this, Observer {
            binding.tvPaymentClient.text = it
        })

        viewModel.backEvent.observe(this) {
            if (it) {
                // Only true opens the receipt screen, so posting false later does not reopen it.
                CheckoutNavigator.openSendReceipt(activity!!, args.loginData, qrData.reference)
            }
        }

        viewModel.buttonClickEvent.observe(this) {
            val currentActivity: Activity = activity!!
            // The result is set before finish() so that it reaches the calling activity.
            CheckoutNavigator.finishWithLoginResult(currentActivity, Activity.RESULT_OK, args.loginData)
            currentActivity.finish()
            TransitionHelper.backwardTransition(currentActivity)
        }
    }

    override fun onBackPressed() {
        CheckoutNavigator.openSaleCheckout(
                activity!!,
                args.loginData,
                args.saleCart,
                args.facturator
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posting false for request code 1 resets the back event for the observer above.
        if (requestCode == 1) {
            viewModel.backEvent.postValue(false)
        }
    }
}
