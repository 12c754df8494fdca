package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/**
 * The log block of OptionalProviderLambda1: the log entry for the EMV process handler
 * (EmvProcessHandlerAudioSessionLogger), which LogContext.start cannot take directly (it answers Any).
 */
internal class OptionalProviderLambda1LogAction(private val handler: SmartPosHardwareReader.EmvProcessHandler) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        EmvProcessHandlerAudioSessionLogger(handler)(element)
    }
}
