package mitaVan.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import support.RechargeFlowArgs
import support.RechargeFlowStartingFragmentDirections

/**
 * Routing screen with no UI of its own: it picks the first real destination as soon as it is
 * created.
 */
class RechargeFlowStartingFragment : Fragment() {

    private val args : RechargeFlowArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only companies with a promotion take the promotion route, which also carries whether the
        // coupon has expired.
        val action = if (args.company.hasPromotion()) {
            RechargeFlowStartingFragmentDirections.actionWithPromotion(
                args.company,
                args.company.coupon().wasExpired,
                args.loginData
            )
        } else {
            RechargeFlowStartingFragmentDirections.actionDefault(
                args.company, args.loginData
            )
        }

        NavHostFragment.findNavController(this).navigate(action)
    }


}
