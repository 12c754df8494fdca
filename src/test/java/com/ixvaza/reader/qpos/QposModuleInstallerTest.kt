package com.ixvaza.reader.qpos

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.reader.qpos.hardware.IQposService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Bluetooth QPOS reader (job 3, its connection): the QPOS module, installed as the payments module installs its reader
 * modules, builds the reader's service over the SDK stand-in, and a connection gets the SDK's answer that no reader is
 * there on the main thread. (The driver over this service, QposHardwareReaderNormal, reads a hidden log tag as it is
 * made, and its factory's clock is asked for under a hidden name, so the listener here is the test's.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QposModuleInstallerTest {

    @Test
    fun aConnectionThroughTheModulesServiceGetsTheNoReaderAnswer() {
        val modules = mutableListOf<Module>(module {
            single { LogContextFactory(LoggerMemoryBuffer()) }
            factory { double<MoneyConverter>() }
        })
        QposModuleFactory.createModuleInstaller().install(modules)
        val service = koinApplication {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(modules)
        }.koin.get<IQposService>()
        val heard = mutableListOf<String>()
        service.init(double<IQposService.Listener> { name, _ -> heard += name })

        service.connectBluetoothDevice("00:11:22:33:44:55")
        assertEquals(emptyList<String>(), heard)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("onNoPosDetected"), heard)
    }
}
