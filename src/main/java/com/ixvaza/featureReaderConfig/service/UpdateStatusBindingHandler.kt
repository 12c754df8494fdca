package com.ixvaza.featureReaderConfig.service

import o.ReaderUpdateAvailability

internal class UpdateStatusBindingHandler(
    private val service: ReaderUpdateStatusFeatureService,
) : (ReaderUpdateAvailability) -> Unit {
    override fun invoke(binding: ReaderUpdateAvailability) = handleBinding(binding)
    // Any new availability value refreshes the dependency tracking readers with pending updates.
    fun handleBinding(binding: ReaderUpdateAvailability) {
        service.usedReadersWithAvailableUpdateAuthDependency.refresh()
    }
}
