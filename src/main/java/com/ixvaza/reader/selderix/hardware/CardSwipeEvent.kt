package com.ixvaza.reader.selderix.hardware

/** The log block of SmartPosCardCheckerListener.onCardSwiped: the first commit's own block for the track map, SmartPosExtrasLogger. */
internal typealias CardSwipeEvent = SmartPosExtrasLogger
