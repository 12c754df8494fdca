package authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.ixvaza.core.security.integrityverifier.model.SecureServiceError
import com.ixvaza.core.security.integrityverifier.service.SecureService
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkHandler
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.MaterialSplashBinding
import com.ixvaza.platformservices.PlatformServices
import com.ixvaza.utils.TransitionHelper

import common.NavigationTarget

import o.OperationResult2
import o.TransactionOptions

/**
 * The launcher. It checks the platform services, then the integrity of the device, then hands the
 * start intent to the dynamic link handler, which hides the splash and opens the next screen:
 * the welcome flow when the transaction options ask for it, the login screen otherwise.
 */
class MaterialSplashActivity : AppCompatActivity() {

    internal val logger: LogContext by lazy {
        LogContextFactoryProvider(this).invoke().getLogContext(TAG, LogLevel.Debug)
    }
    internal val platformServices: PlatformServices by lazy { PlatformServicesProvider(this).invoke() }
    internal val featureWelcomeNavigation: FeatureWelcomeNavigation by lazy { FeatureWelcomeNavigationProvider(this).invoke() }
    internal val router: NavigationTarget.Default by lazy { NavigationTargetProvider(this, ParametersProvider).invoke() }
    private val transactionOptions: TransactionOptions by lazy { TransactionOptionsProvider(this).invoke() }
    private val secureService: SecureService by lazy { SecureServiceProvider(this).invoke() }
    private val dynamicLinkHandler: DynamicLinkHandler by lazy { DynamicLinkHandlerProvider(this).invoke() }
    private val systemInformation: SystemInformation by lazy { SystemInformationProvider(this).invoke() }
    private lateinit var binding: MaterialSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialSplashBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.textViewVersion.text = systemInformation.versionName
        // The check result arrives once the platform services are initialised for this activity.
        platformServices.init(this).observe(this, LiveDataObserver(PlatformStatusHandler(this)))
    }

    /**
     * A rooted or tampered device stops the start here; any other answer than a granted integrity
     * counts as not granted.
     */
    private fun checkDeviceIntegrity() {
        secureService.isIntegrityGranted().observe(this, Observer<OperationResult2<SecureServiceError, Boolean>> { result ->
            when (result) {
                is OperationResult2.Success<*, *> -> if (result.value == true) {
                    handleDynamicLink()
                } else {
                    showDeviceNotSecure()
                }
                is OperationResult2.Error<*, *> -> showDeviceNotSecure()
                else -> {}
            }
        })
    }

    private fun showDeviceNotSecure() {
        logger.log("The device integrity check has failed")
        showMessage(this, getString(R.string.device_not_secure_title), getString(R.string.device_not_secure_msg))
    }

    private fun handleDynamicLink() {
        dynamicLinkHandler.handleDynamicLink(intent) { behavior -> DynamicLinkBehaviorHandler(this).invoke(behavior) }
    }

    internal fun hideSplash() {
        binding.logo.visibility = View.GONE
        binding.poweredBy.visibility = View.GONE
    }

    /**
     * The same choice as the session expiry: the welcome flow when the transaction options ask
     * for it, the login screen otherwise.
     */
    internal fun openNextScreen() {
        val next = if (transactionOptions.showWelcome) {
            featureWelcomeNavigation.getWelcomeIntent().build(this)
        } else {
            Intent(this, MaterialAbstractLoginActivity::class.java)
        }
        navigateTo(next)
    }

    internal fun navigateTo(intent: Intent) {
        startActivity(intent)
        TransitionHelper.forwardTransition(this)
        finish()
    }

    companion object {
        private const val TAG = "MaterialSplashActivity"

        /**
         * Entry point of the splash helpers; the key is the sum of the first two ints.
         * 4 returns the transaction options of the activity in args[0], 5 continues the start after
         * a passed device check, 7 shows the message (args[1] title, args[2] text) on the context
         * in args[0] and closes the app when it is accepted.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            val activity = args[0]
            return when (first + second) {
                4 -> (activity as MaterialSplashActivity).transactionOptions
                5 -> (activity as MaterialSplashActivity).checkDeviceIntegrity()
                7 -> showMessage(activity as Context, args[1] as String, args[2] as String)
                else -> throw IllegalArgumentException("Unknown splash action " + (first + second))
            }
        }

        private fun showMessage(context: Context, title: String, message: String) {
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> (context as? MaterialSplashActivity)?.finish() }
                .create()
            dialog.show()
        }
    }
}
