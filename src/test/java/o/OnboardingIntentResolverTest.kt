package o

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.appOnboarding.AppOnBoardingNavigation
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.navigation.ToInternetConnectionNavigation
import com.ixvaza.onboarding.internetconnection.ui.InternetConnectionActivity
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.platformservices.printer.instructions.ui.PrinterInstructionsActivity
import com.ixvaza.repository.core.disk.DiskIO
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** First-run screens: the printer how-to and the connectivity help open once, the first time their flow asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingIntentResolverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private var online = true
    private val shownInstructions = mutableListOf<Boolean>()

    /** The app's settings store, kept in memory (the program's store reads a hidden file name). */
    private val disk = object : DiskIO {
        val values = HashMap<String, Any>()
        override fun saveObject(key: String, value: Any) { values[key] = value }
        @Suppress("UNCHECKED_CAST")
        override fun <T> getObject(key: String, classType: Type): T? = values[key] as T?
        override fun removeObject(key: String) { values.remove(key) }
        override fun contains(key: String) = key in values
        override fun clear() = values.clear()
    }

    /** The printer screen's navigation, without the hidden extra name that the program's one reads. */
    private val printer = object : PrinterInstructionsNavigation {
        override fun getPrinterInstructionsIntent(showInstructions: Boolean) =
            ActivityIntentBuilder().setClass(PrinterInstructionsActivity::class.java).also { shownInstructions += showInstructions }
    }

    private val resolver = OnboardingIntentResolver(
        disk,
        object : ConnectionFinder {
            override fun hasConnection() = online
            override fun requestNetwork(): LiveData<Boolean> = throw UnsupportedOperationException()
            override fun stopRequests() {}
        },
        object : AppOnBoardingNavigation {
            override fun getAppOnboardingIntent(context: Context): Intent = throw UnsupportedOperationException()
        },
        printer,
        ToInternetConnectionNavigation()
    )

    @Test
    fun thePrinterHowToOpensWithItsInstructionsOnTheFirstRunOnly() {
        val first = resolver.resolveIntent(context, OnboardingFlow.PrinterInstructive)

        assertEquals(PrinterInstructionsActivity::class.java.name, first!!.component!!.className)
        assertEquals(listOf(true), shownInstructions)
        assertNull(resolver.resolveIntent(context, OnboardingFlow.PrinterInstructive))
    }

    @Test
    fun theConnectivityHelpOpensOnTheFirstRunWithoutInternetOnly() {
        online = false

        val first = resolver.resolveIntent(context, OnboardingFlow.Internet)

        assertEquals(InternetConnectionActivity::class.java.name, first!!.component!!.className)
        assertNull(resolver.resolveIntent(context, OnboardingFlow.Internet))
        assertNull(resolver.resolveIntent(context, OnboardingFlow.None))
    }
}
