package com.ixvaza.reader.selderix.hardware

/**
 * The log block of SmartPosCardCheckerListener.onTransact: the block for its four values
 * (hwEvent, inputInfo, twoTrackData, logicalTag: Int, Parcel?, Parcel?, Int), ParcelFieldsChildLogger.
 */
internal typealias TransactionEvent = ParcelFieldsChildLogger
