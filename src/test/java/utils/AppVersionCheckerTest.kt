package utils

import com.google.gson.Gson
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.model.ixvaza.model.MaterialLoginData
import o.CurrencyConfig
import o.DefaultUserAgentPublisher
import o.ReaderSettings
import o.ReaderSettings2
import o.TaskChain
import o.factoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import support.double

/** Minimum app version (gatekeeper 1): the login step asks for an update when the server's version is newer than the app's and update checks are on. */
class AppVersionCheckerTest {

    init {
        stopKoin()
        startKoin {
            modules(factoryModule, module {
                single<SystemInformation> { double { name, _ -> if (name == "getVersionName") "v2.4.1-release" else null } }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /** One for the class: the checker keeps the settings it first resolved, the app's factory module's. */
    companion object { val settings: ReaderSettings by lazy { GlobalContext.get().get<ReaderSettings>() } }

    private fun login(version: String?): String {
        val gson = Gson()
        val loginData = MaterialLoginData(gson.fromJson("{}", ReaderSettings2::class.java), gson.fromJson("{}", CurrencyConfig::class.java),
            gson.fromJson("""{"version":${version?.let { "\"$it\"" }}}""", ReaderSettings::class.java))
        var outcome = "nothing"
        DefaultUserAgentPublisher(loginData, object : DefaultUserAgentPublisher.Callback {
            override fun onError() { outcome = "error" }
            override fun onUpdateRequired(materialLoginData: MaterialLoginData) { outcome = "update" }
        }).execute(object : TaskChain.Completion { override fun onComplete() { outcome = "next step" } })
        return outcome
    }

    @Test
    fun dottedVersionsCompareByTheirFirstDifferingNumberAndMissingPartsCountAsZero() {
        assertTrue(AppVersionChecker.hasToUpdateVersion("1.10", "1.9"))
        assertFalse(AppVersionChecker.hasToUpdateVersion("1.9", "1.10"))
        assertFalse(AppVersionChecker.hasToUpdateVersion("1.2", "1.2.0"))
        assertTrue(AppVersionChecker.hasToUpdateVersion("205", 204))
    }

    @Test
    fun theLoginAsksForAnUpdateOnlyWhenChecksAreOnAndTheServerVersionIsNewer() {
        settings.updateCheckEnabled = false
        assertEquals("next step", login("9.0"))
        settings.updateCheckEnabled = true
        assertEquals("update", login("2.5"))
        assertEquals("next step", login("2.4.1"))
        assertEquals("next step", login(null))
    }
}
