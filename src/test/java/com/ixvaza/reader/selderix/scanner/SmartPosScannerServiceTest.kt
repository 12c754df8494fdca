package com.ixvaza.reader.selderix.scanner

import android.app.Application
import android.os.Looper
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.selderix.hardware.ServiceBinder
import com.ixvaza.reader.selderix.hardware.SmartPosConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Select a reader (job 16): the smart-POS terminal's own reader is found when its device service binds, and not
 * when the binding is refused; a terminal already connected is not bound again and its service is told again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartPosScannerServiceTest {

    private val logs = LogContextFactory(LoggerMemoryBuffer())
    private val service = SmartPosService(double(), logs)

    /** The terminal's device service: it binds when [binds], answering at once. */
    private class Terminal(private val binds: Boolean, private val service: SmartPosService) : ServiceBinder<SmartPosService> {
        val listeners = mutableListOf<ServiceBinder.Listener<SmartPosService>>()
        var bindings = 0
        override fun bindService(): Boolean {
            bindings++
            if (binds) listeners.toList().forEach { it.onConnected(service) }
            return binds
        }
        override fun unbindService() {}
        override fun addListener(listener: ServiceBinder.Listener<SmartPosService>) { listeners += listener }
        override fun removeListener(listener: ServiceBinder.Listener<SmartPosService>) { listeners -= listener }
    }

    private fun scan(terminal: Terminal): ScannerResult.Success<*> {
        val scanner = SmartPosScannerService(SmartPosConnection(terminal), logs)
        scanner.startScanning(10_000)
        shadowOf(Looper.getMainLooper()).idle()
        return scanner.scanResult.value as ScannerResult.Success<*>
    }

    @Test
    fun theBuiltInReaderIsFoundWhenItsServiceBindsAndNotOtherwise() {
        val found = scan(Terminal(true, service))
        assertEquals(listOf(ConnectionInterface.Serial), found.list.map { (it as com.ixvaza.reader.model.device.ScanData).connectionInterface })
        assertFalse(found.isScanning)

        val refused = scan(Terminal(false, service))
        assertEquals(emptyList<Any>(), refused.list)
        assertFalse(refused.isScanning)
    }

    @Test
    fun aConnectedTerminalIsNotBoundAgainAndItsServiceIsToldAgain() {
        val terminal = Terminal(true, service)
        val connection = SmartPosConnection(terminal)
        val told = mutableListOf<SmartPosService>()
        connection.addListener(object : SmartPosConnection.ConnectionListener {
            override fun onConnected(service: SmartPosService) { told += service }
            override fun onDisconnected() {}
        })
        connection.connect()
        connection.connect()
        assertEquals(1, terminal.bindings)
        assertEquals(listOf(service, service), told)
    }
}
