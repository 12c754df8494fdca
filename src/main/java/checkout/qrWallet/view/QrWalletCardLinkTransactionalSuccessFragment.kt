/*
 * Shows the confirmation screen after a card is linked in the transactional QR wallet flow. It
 * receives login data, cart, facturator and wallet config as navigation arguments, and its button
 * forwards all four to the payment wallet destination. Its empty onBackPressed means any back
 * press the host activity routes here is ignored, so the only way forward is the button.
 */
package checkout.qrWallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.mpossdk.databinding.QrWalletLinkCardSuccessTransactionalFragmentBinding
import com.model.ixvaza.model.QrTransactionalWalletConfig
import o.BackPressListener
import o.CardLinkTransactionalSuccessDirections
import o.QrWalletCardLinkTransactionalSuccessFragmentArgs

class QrWalletCardLinkTransactionalSuccessFragment : Fragment(), BackPressListener {

    private val args by navArgs<QrWalletCardLinkTransactionalSuccessFragmentArgs>()
    private var binding: QrWalletLinkCardSuccessTransactionalFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            QrWalletLinkCardSuccessTransactionalFragmentBinding.inflate(inflater, container, false).apply {
                // Setting the lifecycle owner lets LiveData expressions in the bound layout update
                // while this fragment's lifecycle is active.
                lifecycleOwner = this@QrWalletCardLinkTransactionalSuccessFragment
            }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.button.setOnClickListener {
                navigateToSuccess(this)
            }
        }
    }

    override fun onBackPressed() {
    }

    companion object{
        /**
         * Takes the fragment itself so it can read that fragment's navArgs and find the
         * NavController that owns it.
         */
        fun navigateToSuccess(fragment: QrWalletCardLinkTransactionalSuccessFragment) {
            val materialLoginData = fragment.args.loginData
            val cart = fragment.args.saleCart
            val facturator = fragment.args.facturator
            // The cast throws ClassCastException if the config passed to this screen is any other
            // QrWalletConfig type.
            val qrConfig = fragment.args.qrWalletConfig as QrTransactionalWalletConfig
            val directions = CardLinkTransactionalSuccessDirections.actionCardLinkTransactionalSuccessToPaymentWallet(materialLoginData, cart, facturator, qrConfig)
            NavHostFragment.findNavController(fragment).navigate(directions)
        }
    }
}
