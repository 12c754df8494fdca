package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.selderix.hardware.services.Led
import common.AidlLed

/** The smart-POS status lights, through the device service. */
class LedAdapter(private val led: AidlLed, logContextFactory: LogContextFactory) : Led {
    private val logContext = logContextFactory.getLogContext("Led", LogLevel.Info, "")

    override fun turnOn(color: Led.Color) {
        logContext.start("turnOn", LedAdapterColorLog(color))
        led.turnOn(color.ordinal)
    }

    override fun turnOffAll() {
        logContext.start("turnOffAll")
        Led.Color.values().forEach { led.turnOff(it.ordinal) }
    }
}
