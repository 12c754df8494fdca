package com.ixvaza.reader.selderix.hardware

/**
 * The log block of SmartPosCardCheckerListener.onError: the block for the code, description and
 * reader error (Int, String, ReaderError), LogChildrenAction.
 */
internal typealias ErrorEvent = LogChildrenAction
