package mitaVan.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import support.RechargeFlowArgs
import o.NavigationDirections as RechargeFlowStartingFragmentDirections

/**
 * Routing screen with no UI of its own: it picks the first real destination as soon as it is
 * created.
 */
class RechargeFlowStartingFragment : Fragment() {

    private val args : RechargeFlowArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A company that is a bridge to a single service goes straight to account selection with
        // that service; a container of services goes through service selection first.
        val action = if (args.company.hasSingleService()) {
            RechargeFlowStartingFragmentDirections.ToAccountSelection(
                args.company,
                args.company.singleService().id,
                args.loginData
            )
        } else {
            RechargeFlowStartingFragmentDirections.ToServiceSelection(
                args.company, args.loginData
            )
        }

        NavHostFragment.findNavController(this).navigate(action)
    }


}
