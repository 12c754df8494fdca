package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.selderix.services.Beeper
import common.AidlBeeper

/** The smart-POS buzzer, through the device service. */
class BeeperAdapter(private val beeper: AidlBeeper, logContextFactory: LogContextFactory) : Beeper {
    private val logContext = logContextFactory.getLogContext("Beeper", LogLevel.Info, "")

    override fun startBeep(duration: Int) {
        logContext.start("startBeep") { log(duration.toString()) }
        beeper.startBeep(duration)
    }

    override fun stopBeep() {
        logContext.start("stopBeep")
        beeper.stopBeep()
    }
}
