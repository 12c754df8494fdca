package com.ixvaza.featureReaderConfig.ui.update.details

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.featureReaderConfig.model.QPOSFirmwareVersionComparator
import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepository
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfig.service.ReaderConfiguratorFeatureService
import com.ixvaza.featureReaderConfig.service.ReaderUpdateFeatureService
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderDetailsError
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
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
import o.Resource
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Reader details (job 17): the connected reader's firmware is compared with the latest one, the update goes on with both versions and the server's record, and a refused record is shown with the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderDetailsViewModelTest {

    private val device = ScanData(NormalDevice(DeviceId("00:11"), "MagicPos", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
        ConnectionInterface.Bluetooth("00:11"))
    private val latest = ReaderUpdateVersions(ReaderVersionNumber("2.2"), ReaderVersionNumber("5.0"))
    private val asked = mutableListOf<Any?>()

    private fun details(firmware: String, record: RepositoryResponse<TextTriple, ReaderConfigurationUpdate?>): ReaderDetailsViewModel {
        val hardware = double<HardwareReader> { name, _ ->
            MutableLiveData<Operation<ReaderError, Any>>(Operation.Success(
                if (name == "getInfo") ReaderInfo("MP-1", firmware, "1.0", "1.0", ReaderModel.GardazoMagicPos, null, false) else Unit))
        }
        val readers = ReadersService.Builder()
            .addReader(double<HardwareReaderFactory> { name, _ -> if (name == "canCreateHardwareReader") true else hardware },
                double<ReaderScannerService> { _, _ -> MutableLiveData<ScannerResult<ScanData>>() })
            .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val records = double<ReaderUpdateRepository> { name, args -> asked += "$name ${args[0]}"; record }
        val versions = double<ReaderConfigureRepository> { _, _ -> RepositoryResponse.Success<TextTriple, ReaderUpdateVersions>(latest) }
        return ReaderDetailsViewModel.create(ReaderUpdateFeatureService(auth, records, scope), ReaderConfiguratorFeatureService(auth, versions, scope),
            ReaderUpdateViewModel(readers).apply { onDeviceSelected(device) }, QPOSFirmwareVersionComparator(),
            device, com.model.ixvaza.model.reader.ReaderModel.GardazoMagicPos)
            .also { vm -> listOf(vm.readerIsUpToDate, vm.navigateToUpdate, vm.error, vm.loading).forEach { it.observed() } }
    }

    private fun <T> LiveData<T>.observed() = also { it.observeForever {} }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun anOlderFirmwareIsOfferedTheUpdateWithTheServersRecordAndARefusalShowsItsMessage() {
        val record = ReaderConfigurationUpdate("MP-1", ReaderVersionNumber("4.0"), ReaderStatus.COMPLETED, "T-9", ReaderVersionNumber("0.0"))
        val old = details("1.0", RepositoryResponse.Success(record))
        assertEquals(listOf("getReaderUpdateData MP-1"), asked)
        assertEquals(false, old.readerIsUpToDate.value)
        assertEquals(false, old.loading.value)

        old.onUpdateRequested()
        shadowOf(Looper.getMainLooper()).idle()
        val next = old.navigateToUpdate.value!!
        assertEquals(listOf<Any>(device, latest, "MP-1", ReaderVersionNumber("1.0")),
            listOf(next.device, next.latestVersion, next.currentReaderData.serialNumber, next.currentReaderData.currentVersion))

        assertEquals(true, details("2.2", RepositoryResponse.Success(record)).readerIsUpToDate.value)

        val refused = details("1.0", RepositoryResponse.Error.Request(TextTriple("Unknown reader")))
        assertEquals(ReaderDetailsError.ServerError, refused.error.value?.value)
        assertEquals("Unknown reader", refused.error.value?.tag)
        assertEquals(null, refused.navigateToUpdate.value)
    }
}
