package com.ixvaza.reader.selderix.hardware

/** The log block of SmartPosCardCheckerListener.onCardSwiped: the block for the track map, SmartPosExtrasLogger. */
internal typealias CardSwipeEvent = SmartPosExtrasLogger
