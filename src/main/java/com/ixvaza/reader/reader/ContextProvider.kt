package com.ixvaza.reader.reader

import com.ixvaza.cps.logger.context.LogContext

/** The log context a reader logs its operations to. */
internal class ContextProvider(val baseContext: LogContext)
