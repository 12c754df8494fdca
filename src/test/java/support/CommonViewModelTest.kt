package support

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.model.MenuDestination
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.reader.ReaderModel
import o.CurrencyConfig
import o.ReaderSettings
import o.ReaderSettings2
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guards the home screen's view model (job: the home, its session, deep links and reader-update answers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonViewModelTest {
    private val login = MutableLiveData<Resource<MaterialLoginData>>()
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        startKoin { modules(module {
            single<LoginDataService> { double { name, _ -> if (name == "getLoginData") login else null } }
            single<AuthService> { double { name, args -> calls += name + args.toList(); null } }
        }) }
    }

    @After
    fun stop() = stopKoin()

    private fun loginData() = Gson().let {
        MaterialLoginData(it.fromJson("{}", ReaderSettings2::class.java), it.fromJson("{}", CurrencyConfig::class.java),
            it.fromJson("""{"readers":["GardazoMagicPos"]}""", ReaderSettings::class.java))
    }

    @Test
    fun sessionIsValidWhileTheServiceHoldsLoginDataAndEndsWhenItEmpties() {
        val model = CommonViewModel()
        model.sessionValid.observeForever {}
        login.value = Resource.loading()
        assertNull(model.sessionValid.value)
        login.value = Resource.success(loginData())
        assertEquals(true, model.sessionValid.value)
        login.value = Resource(Resource.Status.Empty, null, null)
        assertEquals(false, model.sessionValid.value)
        CommonViewModel.invokeAction(arrayOf(model), 1, 2, 0)
        assertEquals(listOf("expireSessionAndGoToLogin[true]"), calls)
    }

    @Test
    fun aDeepLinkNameOpensItsDestinationAndAnUnknownOneNothing() {
        val model = CommonViewModel()
        model.destinationEvents.values.observeForever {}
        val custom = CommonViewModel.invokeAction(arrayOf("custom_amount"), 2, 4, 0) as Int
        assertEquals(MenuDestination.CUSTOM_AMOUNT.ordinal, custom)
        assertEquals(MenuDestination.HELP_CHAT.ordinal, CommonViewModel.invokeAction(arrayOf("helpChat"), 2, 4, 0))
        assertEquals(MenuDestination.NO_DESTINATION.ordinal, CommonViewModel.CipherOutputStream(arrayOf("nowhere"), 3, 3, 0))
        model.isValidPerfMetric(MenuDestination.NO_DESTINATION.ordinal)
        assertNull(model.destinationEvents.values.value)
        model.isValidPerfMetric(custom)
        assertEquals(MenuDestination.CUSTOM_AMOUNT, model.destinationEvents.values.value?.target)
    }

    @Test
    fun anAcceptedReaderUpdateOpensForTheLoginsReaderAndARefusedImmediateOneChoosesAnother() {
        val model = CommonViewModel()
        (CommonViewModel.invokeAction(arrayOf(model), 2, 2, 0) as androidx.lifecycle.LiveData<*>).observeForever {}
        model.readerSelectionEvents.values.observeForever {}
        model.readerUpdateEvents.values.observeForever {}
        login.value = Resource.success(loginData())
        model.onImmediateUpdateAnswer(false)
        assertEquals(true, model.readerSelectionEvents.values.value)
        assertNull(model.readerUpdateEvents.values.value)
        model.onFlexibleUpdateAnswer(true)
        assertEquals(ReaderModel.GardazoMagicPos, model.readerUpdateEvents.values.value?.value)
    }
}
