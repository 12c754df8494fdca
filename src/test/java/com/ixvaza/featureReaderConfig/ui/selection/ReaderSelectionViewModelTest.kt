package com.ixvaza.featureReaderConfig.ui.selection

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.reader.ReaderModel
import common.PlatformConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.LoginViewModel
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double
import support.loginDataOf

/** Reader selection (job 16): the saved reader (else the first available) is preselected, only configurable readers open the lookup, and saving tells the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderSelectionViewModelTest {

    private val told = mutableListOf<String>()

    private fun selection(saved: ReaderModel): ReaderSelectionViewModel {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        loginData.readerSettings.selectedReader = saved
        val login = MutableLiveData(Resource(loginData))
        val service = double<LoginDataService> { name, args ->
            when (name) {
                "getLoginData" -> login
                "updateSelectedReader" -> told.add("$name ${args[0]}").let { null }
                else -> throw UnsupportedOperationException(name)
            }
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val platform = double<PlatformConfiguration> { name, _ ->
            when (name) {
                "getAvailableReaders" -> linkedSetOf(ReaderModel.GardazoQposMini, ReaderModel.GardazoMagicPos)
                "getConfigurableReaders" -> setOf(ReaderModel.GardazoMagicPos)
                else -> throw UnsupportedOperationException(name)
            }
        }
        val configuration = appConfiguration(platform)
        return ReaderSelectionViewModel(
            LoginViewModel(service, double { name, args -> told += "$name ${args[0]}"; null }, double { _, _ -> null },
                double { _, _ -> MutableLiveData<Resource<Boolean>>() }, false, double { _, _ -> null }, scope),
            DepositAccountViewModel(service, double(), double(), double(), scope),
            configuration,
        ).also { vm -> listOf(vm.readersData, vm.selectedItem, vm.continueReaderLookupFlowEvent, vm.completeWithReader).forEach { it.observeForever {} } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSavedOrFirstReaderIsOfferedOnlyConfigurableOnesOpenTheLookupAndThePickIsSaved() {
        val vm = selection(ReaderModel.NotSet)
        idle()
        assertEquals(ReaderModel.GardazoQposMini, vm.selectedItem.value)
        val mini = ReaderSelectionData(ReaderModel.GardazoQposMini, false)
        val magicPos = ReaderSelectionData(ReaderModel.GardazoMagicPos, true)
        assertEquals(setOf(mini, magicPos), vm.readersData.value)

        vm.onActionSelected(mini)
        idle()
        assertEquals(null, vm.continueReaderLookupFlowEvent.value)
        vm.onActionSelected(magicPos)
        idle()
        assertEquals(ReaderModel.GardazoMagicPos, vm.continueReaderLookupFlowEvent.value)

        val saved = selection(ReaderModel.GardazoMagicPos)
        idle()
        assertEquals(ReaderModel.GardazoMagicPos, saved.selectedItem.value)
        saved.onItemSelected(mini)
        idle()
        saved.saveSelectedAndFinish()
        idle()
        assertEquals(listOf("updateSelectedReader GardazoQposMini", "selectReader GardazoQposMini"), told)
        assertEquals(ReaderModel.GardazoQposMini, saved.completeWithReader.value)
    }
}
