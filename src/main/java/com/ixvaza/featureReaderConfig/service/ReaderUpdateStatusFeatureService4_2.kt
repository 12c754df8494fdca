/*
 * Listener that ignores the UpdateTiming value it receives and always calls refresh on
 * usedReadersWithAvailableUpdateAuthDependency, so every timing value leads to the same refresh.
 */
package com.ixvaza.featureReaderConfig.service

import common.UpdateAvailability as UpdateTiming

internal class `ReaderUpdateStatusFeatureService$4$2`(private val service: ReaderUpdateStatusFeatureService) : (UpdateTiming) -> Unit {
    override fun invoke(p1: UpdateTiming) {
        service.usedReadersWithAvailableUpdateAuthDependency.refresh()
    }
}
