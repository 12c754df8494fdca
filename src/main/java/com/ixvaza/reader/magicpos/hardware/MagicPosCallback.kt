package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogContext
import support.PosService

/** Receives the MagicPos reader's callbacks; the log context is the one its events are logged to. */
abstract class MagicPosCallback(protected val logContext: LogContext) : PosService.Listener
