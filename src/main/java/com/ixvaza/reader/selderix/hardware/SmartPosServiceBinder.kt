package com.ixvaza.reader.selderix.hardware

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import o.SmartPosServiceInterface

/** Binds the terminal's device service and hands its [SmartPosService] to the listeners. */
class SmartPosServiceBinder(
    private val context: Context,
    private val logContextFactory: LogContextFactory,
) : ServiceBinder<SmartPosService> {
    private val listeners = mutableListOf<ServiceBinder.Listener<SmartPosService>>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = SmartPosServiceInterface.Stub.asInterface(binder)
                ?.let { SmartPosService(it, logContextFactory) }
            listeners.toList().forEach { if (service != null) it.onConnected(service) else it.onDisconnected() }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            listeners.toList().forEach { it.onDisconnected() }
        }
    }

    override fun bindService(): Boolean = context.bindService(
        Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE), connection, Context.BIND_AUTO_CREATE
    )

    override fun unbindService() = context.unbindService(connection)

    override fun addListener(listener: ServiceBinder.Listener<SmartPosService>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ServiceBinder.Listener<SmartPosService>) {
        listeners.remove(listener)
    }

    private companion object {
        const val SERVICE_PACKAGE = "com.selderix.smartpos.deviceservice"
        const val SERVICE_ACTION = "com.selderix.smartpos.deviceservice.aidl.IDeviceService"
    }
}
