/*
 * When invoked, attaches a ReaderInfoPerfMetricLogger for the held reader info as a lower child of
 * the given log element.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo

internal class ReaderInfoLogBlock(private val info: ReaderInfo) : (LogElement) -> Unit {

	override fun invoke(element: LogElement) {
		element.withLowerChild(ReaderInfoPerfMetricLogger(info))
	}

}
