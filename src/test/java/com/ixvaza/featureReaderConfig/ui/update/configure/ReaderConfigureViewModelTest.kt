package com.ixvaza.featureReaderConfig.ui.update.configure

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepository
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfig.service.ReaderConfiguratorFeatureService
import com.ixvaza.featureReaderConfig.service.ReaderUpdateFeatureService
import com.ixvaza.featureReaderConfig.service.ReaderUpdateStatusFeatureService
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.model.ReaderConfigurationError
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.service.ReadersService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate.ReaderStatus
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import com.model.ixvaza.model.reader.ReaderVersionNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Reader update (job 17): the server's record is marked in progress, the reader is configured with the latest versions, then the record is completed; a failed step stops the chain with its error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigureViewModelTest {

    private val calls = mutableListOf<String>()
    private val device = ScanData(NormalDevice(DeviceId("00:11"), "MagicPos", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
        ConnectionInterface.Bluetooth("00:11"))
    private val update = ReaderConfigurationUpdate("MP-1", ReaderVersionNumber("2.1"), ReaderStatus.FACTORYSETTINGS, "T-9", ReaderVersionNumber("1.0"))
    private val versions = ReaderUpdateVersions(ReaderVersionNumber("2.2"), ReaderVersionNumber("5.0"))
    private val configurator = double<ReaderConfigurator>()

    private fun configure(serverRefuses: Boolean, readerFails: Boolean): ReaderConfigureViewModel {
        val hardware = double<HardwareReader> { name, _ ->
            calls += "reader $name"
            when (name) {
                "getInfo" -> MutableLiveData<Operation<ReaderError, Any>>(Operation.Success(ReaderInfo("MP-1", "1.0", "1.0", "1.0", ReaderModel.GardazoMagicPos, null, false)))
                "configureWithConfigurator" ->
                    MutableLiveData<Operation<ReaderError, Any>>(if (readerFails) Operation.Error(ReaderError(ReaderErrorType.ConnectionError)) else Operation.Success(Unit))
                else -> MutableLiveData<Operation<ReaderError, Any>>(Operation.Success(Unit))
            }
        }
        val readers = ReadersService.Builder()
            .addReader(double<HardwareReaderFactory> { name, _ -> if (name == "canCreateHardwareReader") true else hardware },
                double<ReaderScannerService> { _, _ -> MutableLiveData<ScannerResult<ScanData>>() })
            .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        (readers.getReader(device).value as Operation.Success).value.connect().observed()
        calls.clear()
        val flow = ReaderUpdateViewModel(readers).apply { onDeviceSelected(device) }

        val records = double<ReaderUpdateRepository> { name, args ->
            calls += "server $name ${(args[0] as? ReaderConfigurationUpdate)?.run { "$status $configurationVersion" } ?: args[0]}"
            if (serverRefuses) RepositoryResponse.Error.Request<TextTriple, Unit>(TextTriple("busy")) else RepositoryResponse.Success<TextTriple, Unit>(Unit)
        }
        val configurators = double<ReaderConfigureRepository> { name, args ->
            calls += "server $name ${args[0]}"
            RepositoryResponse.Success<TextTriple, ReaderConfigurator>(configurator)
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        return ReaderConfigureViewModel.create(ReaderUpdateFeatureService(auth, records, scope),
            ReaderConfiguratorFeatureService(auth, configurators, scope), flow, versions, update,
            ReaderUpdateStatusFeatureService(auth, records, scope))
            .also { it.updateIsCompleted.observed(); it.error.observed() }
    }

    private fun <T> LiveData<T>.observed() = also { it.observeForever {} }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theReaderIsConfiguredBetweenTheServersRecordsAndAFailedStepStopsWithItsError() {
        val vm = configure(serverRefuses = false, readerFails = false)

        assertEquals(Unit, vm.updateIsCompleted.value)
        assertEquals(listOf("server updateReaderUpdateState PROCESSING 2.1", "server getUpdateConfigurator $versions",
            "reader configureWithConfigurator", "server updateReaderUpdateState COMPLETED 2.2",
            "server removeUsedReaderWithImmediateUpdateAvailable MP-1", "server removeUsedReaderWithFlexibleUpdateAvailable MP-1"),
            calls)

        val refused = configure(serverRefuses = true, readerFails = false)
        assertEquals(ReaderConfigurationError.ServerUpdateError, refused.error.value?.value)
        assertEquals(null, refused.updateIsCompleted.value)
        assertEquals(listOf("server updateReaderUpdateState PROCESSING 2.1"), calls)

        val failed = configure(serverRefuses = false, readerFails = true)
        assertEquals(ReaderConfigurationError.ReaderError, failed.error.value?.value)
        assertEquals(null, failed.updateIsCompleted.value)
        assertEquals("reader configureWithConfigurator", calls.last())
    }
}
