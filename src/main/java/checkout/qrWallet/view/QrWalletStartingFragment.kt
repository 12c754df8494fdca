/*
 * Decides where the QR wallet flow goes as soon as this fragment starts, then navigates there. It
 * first checks the config type. A transactional config goes to onboarding when login is required
 * and straight to payment otherwise. A settings config goes to onboarding, subsidiary settings or
 * the settings tutorial. The fragment only chooses a destination and forwards the received
 * arguments.
 */
package checkout.qrWallet.view

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.model.ixvaza.model.QrTransactionalWalletConfig
import com.model.ixvaza.model.QrWalletConfig
import app.QrWalletOnboardingFragmentArgs as QrWalletStartingFragmentArgs
import o.StartingFragmentDirections as QrWalletStartingFragmentDirections

class QrWalletStartingFragment : Fragment() {

    private val args by navArgs<QrWalletStartingFragmentArgs>()

    override fun onStart() {
        super.onStart()
        when (args.qrWalletConfig.type) {
            QrWalletConfig.Type.TRANSACTIONAL -> {
                // Payment without login needs a non-null cart and facturator, which the !! throws
                // on. It also needs a QrTransactionalWalletConfig, or the cast fails.
                val direction = when (args.qrWalletConfig.requiresLogin) {
                    true -> QrWalletStartingFragmentDirections.actionStartingToOnboarding(
                        args.loginData,
                        args.saleCart,
                        args.facturator,
                        args.qrWalletConfig
                    )
                    false -> QrWalletStartingFragmentDirections.actionStartingToPaymentWallet(
                        args.loginData,
                        args.saleCart!!,
                        args.facturator!!,
                        args.qrWalletConfig as QrTransactionalWalletConfig
                    )
                }
                findNavController().navigate(direction)
            }

            QrWalletConfig.Type.SETTINGS -> {
                // A SETTINGS config that is not a QrSettingsWalletConfig fails this cast before
                // any navigation.
                val settingsConfig = args.qrWalletConfig as QrSettingsWalletConfig
                // Login is checked before the label, so a config with requiresLogin true and a
                // label set still goes to onboarding.
                val direction = when {
                    settingsConfig.requiresLogin -> QrWalletStartingFragmentDirections.actionStartingToOnboarding(
                        args.loginData,
                        args.saleCart,
                        args.facturator,
                        args.qrWalletConfig
                    )
                    // A non-null label opens the subsidiary settings directly; a null label falls
                    // through to the tutorial.
                    settingsConfig.label != null -> QrWalletStartingFragmentDirections.actionStartingFragmentToSubsidiarySettings(
                        args.loginData,
                        args.qrWalletConfig as QrSettingsWalletConfig
                    )
                    else -> QrWalletStartingFragmentDirections.actionStartingToSubsidiarySettingsTutorial(
                        args.loginData,
                        args.qrWalletConfig as QrSettingsWalletConfig
                    )
                }
                findNavController().navigate(direction)
            }
        }
    }
}
