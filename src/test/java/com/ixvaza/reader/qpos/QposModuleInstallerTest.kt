package com.ixvaza.reader.qpos

import android.app.Application
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderCollection
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.qpos.hardware.IQposService
import com.ixvaza.reader.qpos.hardware.QposHardwareReaderFactory
import com.ixvaza.reader.qpos.hardware.QposHardwareReaderNormal
import com.ixvaza.reader.qpos.wrapper.QposCallback
import java.nio.BufferUnderflowException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.coreModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/**
 * Bluetooth QPOS reader (job 3, its connection): the QPOS module, installed as the payments module installs its reader
 * modules, builds the reader's service over the SDK stand-in and the driver for a chosen QPOS device, and each stops
 * where the first commit hides a string (README): the service's SDK callback (QposCallback) reads its hidden table as
 * its class loads, the driver its hidden log tag as it is made. So no answer of the SDK reaches the driver yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QposModuleInstallerTest {

    @Test
    fun theModulesServiceAndTheDriverOfAChosenQposReaderStopAtTheirHiddenStrings() {
        val modules = mutableListOf<Module>(coreModule, module {
            factory { double<MoneyConverter>() }
        })
        QposModuleFactory.createModuleInstaller().install(modules)
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        val logs = koin.get<LogContextFactory>()

        val service = assertThrows(ExceptionInInitializerError::class.java) { koin.get<IQposService>() }
        assertTrue(service.cause is BufferUnderflowException)
        assertEquals(QposCallback::class.java.name, service.cause!!.stackTrace.first { it.className.startsWith("com.ixvaza") }.className)

        val factory = QposHardwareReaderFactory(double(), CoroutineScope(Dispatchers.Unconfined), logs, double<Clock>(),
            PinDeciderCollection(emptySet()))
        val qpos = NormalDevice(DeviceId("00:11:22:33:44:55"), "QPOS-1", DeviceType.Qpos, DeviceConnectionStrength(-40))
        val driver = assertThrows(ArrayIndexOutOfBoundsException::class.java) { factory.createHardwareReader(qpos) }
        assertEquals(QposHardwareReaderNormal::class.java.name + "\$Companion", driver.stackTrace[0].className)
    }
}
