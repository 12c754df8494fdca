/*
 * Takes a recharge amount and hands it to the confirmation screen. The view model is built from
 * this screen's navigation arguments and bound to the layout. Each value its money event emits
 * hides the keyboard and navigates to recharge confirmation, together with the account, company,
 * login data and the view model's current transport card. The toolbar is installed as the action
 * bar with an up button.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.AmountInputFragmentBinding
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.AmountInputFragmentArgs
import o.RechargeNavigation
import o.RechargeViewModel2

class AmountInputFragment : Fragment() {

    private val args: AmountInputFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so the navigation arguments are read only then; the three
     * parameters are passed positionally to the Koin definition.
     */
    private val viewModel: RechargeViewModel2 by viewModel {
        parametersOf(
            args.loginData.currencyConfig.defaultCurrency,
            args.company,
            args.transportCardData
        )
    }

    private lateinit var binding: AmountInputFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AmountInputFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so the observer is dropped when the view is destroyed,
        // avoiding duplicate navigations after the view is recreated.
        viewModel.materialMoneyEvent.observe(viewLifecycleOwner) {
            activity?.hideSoftKeyboard()
            findNavController().navigate(
                RechargeNavigation.ConfirmRechargeArgs(
                    args.accountId,
                    it,
                    args.company,
                    args.loginData,
                    viewModel.transportCard
                )
            )
        }

        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = this@AmountInputFragment.getString(R.string.Monto)
            }
        }
    }

    companion object
}
