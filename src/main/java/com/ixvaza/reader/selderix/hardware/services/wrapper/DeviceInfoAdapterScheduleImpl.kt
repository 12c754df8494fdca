package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

/**
 * Agrega al log un hijo que registra el detalle recibido.
 */
internal class DeviceInfoAdapterScheduleImpl(
    private val detail: String,
    ) : (LogElement) -> Unit {
    override operator fun invoke(element: LogElement) {
        element.withLowerChild(DeviceInfoAdapterScheduleImplMessage(detail))
    }
}
