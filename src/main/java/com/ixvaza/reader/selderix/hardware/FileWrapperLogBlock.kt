/*
 * When invoked, attaches a FileNameLogger for the same wrapper as a lower child of the given log
 * element.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.io.FileWrapper

internal class FileWrapperLogBlock(private val wrapper: FileWrapper) : (LogElement) -> Unit {
	override fun invoke(element: LogElement) {
		element.withLowerChild(FileNameLogger(wrapper))
	}
}
