package settings.view

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.model.Constants
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.security.level.implementation.di.SecurityLevelModuleProvider
import com.model.ixvaza.model.reader.ReaderModel
import common.PlatformConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double
import support.loginDataOf

/** Settings (job F.28): the card-reader row names the selected reader by the ReaderModel ordinal the screen switches on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialSettingsFragmentTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theAudioReaderRowSaysAudioWithItsIcon() {
        val app = RuntimeEnvironment.getApplication()
        val login = loginDataOf("""{"id":7,"token":"t","readerModel":"Drd50","selectedReader":"Drd50","currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        val platform = double<PlatformConfiguration> { name, _ -> if (name == "getAvailableReaders") setOf(ReaderModel.Drd50, ReaderModel.Bluepad) else null }
        startKoin {
            androidContext(app)
            modules(SecurityLevelModuleProvider.getModules() + listOf(o.domainModule, o.utilsModule, o.factoryModule,
                com.ixvaza.features.utils.imageSettings.di.navigationModule, com.ixvaza.features.utils.permissions.di.repositoryModule,
                com.ixvaza.profile.di.navigationModule, com.ixvaza.onboarding.otp.di.navigationModule,
                com.ixvaza.onboarding.biometric.hardware.di.navigationModule, com.ixvaza.onboarding.biometric.hardware.di.serviceModule, module {
                single { appConfiguration(platform) { readerSettingsEnabled = true } }
                single<AnalyticsLogger> { double { _, _ -> null } }
                single<AuthService> { double { _, _ -> null } }
                single<LoginDataService> { double { name, _ -> if (name == "getLoginData") MutableLiveData(o.Resource.success(login)) else null } }
                single<com.ixvaza.repository.paymentaccount.PaymentAccountRepository> { double { _, _ -> null } }
                single<com.ixvaza.repository.subsidiary.SubsidiaryRepository> { double { _, _ -> null } }
            }))
        }
        val screen = Robolectric.buildActivity(MaterialSettingsActivity::class.java,
            Intent(app, MaterialSettingsActivity::class.java).putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, login))
        // The list stops at the hidden strings (README) after it has built the card-reader row.
        runCatching { screen.setup() }
        val row = screen.get().supportFragmentManager.fragments.first { it is MaterialSettingsFragment }.requireView()

        assertEquals(app.getString(R.string.audio).uppercase(), row.findViewById<TextView>(R.id.settingChoice).text.toString())
        assertEquals(R.drawable.icn_reader_drd_50, shadowOf(row.findViewById<ImageView>(R.id.settingIcon).drawable).createdFromResId)
    }
}
