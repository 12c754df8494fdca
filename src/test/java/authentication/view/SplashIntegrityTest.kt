package authentication.view

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.security.integrityverifier.model.SecureServiceError
import com.ixvaza.core.security.integrityverifier.service.SecureService
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.featureAnalyticsDynamicLinksFirebase.di.serviceModule
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.local.LoggerMemoryBuffer
import com.ixvaza.mpossdk.R
import com.ixvaza.platformservices.PlatformServices
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService
import com.ixvaza.platformservices.common.PlatformStatus
import o.OperationResult2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import support.double

/**
 * Device integrity (gatekeeper 8): the start stops at the splash with its message when the platform services are
 * outdated, or when they pass but the device is not secure; no next screen opens. With both passed it goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashIntegrityTest {

    /** The title of the message the splash stops with, and the screen it went on to (the start intent carries no link). */
    private fun stopsWith(platform: PlatformStatus, integrity: OperationResult2<SecureServiceError, Boolean>): Pair<String?, String?> {
        startKoin {
            modules(o.factoryModule, module {
                // The loggers' wiring module asks for this factory's logger under a hidden name. The core module's
                // SecureService (SecureServiceRootbeer) looks for su binaries on the machine it runs on: the device's answer is a double.
                single { LogContextFactory(LoggerMemoryBuffer()) }
                single { double<SystemInformation> { _, _ -> "1.0" } }
                single { double<PlatformServices> { name, _ -> if (name == "init") MutableLiveData(platform) else "Google Play" } }
                single { double<SecureService> { _, _ -> MutableLiveData(integrity) } }
                @Suppress("UNCHECKED_CAST")
                single { double<DynamicLinkService> { _, args -> (args[1] as (String?, Bundle) -> Unit)(null, Bundle()) } }
            }, serviceModule)
        }
        try {
            val splash = Robolectric.buildActivity(MaterialSplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val title = (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
            return title to shadowOf(splash).nextStartedActivity?.component?.className
        } finally {
            stopKoin()
            ShadowDialog.reset()
        }
    }

    @Test
    fun outdatedPlatformServicesOrAnInsecureDeviceStopTheStartWithTheirMessage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.platform_services_not_available_title) to null,
            stopsWith(PlatformStatus.Outdated, OperationResult2.Success(true)))
        assertEquals(app.getString(R.string.device_not_secure_title) to null,
            stopsWith(PlatformStatus.OK, OperationResult2.Error(SecureServiceError.Unknown)))
    }

    /** With both checks passed and no link to follow, the splash goes on to the login screen (the welcome is not asked for). */
    @Test
    fun aPassedStartWithoutALinkOpensTheLogin() {
        assertEquals(null to MaterialAbstractLoginActivity::class.java.name, stopsWith(PlatformStatus.OK, OperationResult2.Success(true)))
    }
}
