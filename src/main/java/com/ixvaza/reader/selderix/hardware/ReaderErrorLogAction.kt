package com.ixvaza.reader.selderix.hardware

/**
 * The error line of LogChildrenAction: the block for a ReaderError (the only one of the package),
 * ReaderErrorLogger.
 */
internal typealias ReaderErrorLogAction = ReaderErrorLogger
