/*
 * Accepts reader info and discards it; invoking it does nothing.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo

internal object ReaderInfoAcceptor : Function1<ReaderInfo, Unit> {
    override fun invoke(p1: ReaderInfo): Unit {
    }

}
