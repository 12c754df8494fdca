/*
 * Defers building a ParcelFieldsLogger until invoked: given a log element, it attaches that logger
 * as a lower child, passing min as its value and max as its index.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Parcel
import com.ixvaza.cps.logger.context.LogElement

internal class ParcelFieldsChildLogger(
    private val min: Int,
    private val firstParcel: Parcel?,
    private val secondParcel: Parcel?,
    private val max: Int,
): Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(
            ParcelFieldsLogger(
                value = this.min,
                firstParcel = this.firstParcel,
                secondParcel = this.secondParcel,
                index = this.max))
    }
}
