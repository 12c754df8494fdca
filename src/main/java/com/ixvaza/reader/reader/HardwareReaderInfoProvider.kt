/*
 * Returns the hardware reader's current info only when its info value is a successful operation;
 * otherwise returns null.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.device.ReaderInfo

internal class HardwareReaderInfoProvider(private val reader: MposReader) : Function1<Unit, ReaderInfo?> {
    override fun invoke(p1: Unit): ReaderInfo? =
        (reader.hardwareReader.info.value as? Operation.Success<*, ReaderInfo>)?.value

}
