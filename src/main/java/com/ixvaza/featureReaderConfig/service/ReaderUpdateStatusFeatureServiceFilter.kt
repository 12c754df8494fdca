package com.ixvaza.featureReaderConfig.service

import o.CurrencyConfig

// Accepts only configurations that contain at least one item.
internal object ReaderUpdateStatusFeatureServiceFilter : (CurrencyConfig) -> Boolean {

    override fun invoke(config: CurrencyConfig): Boolean {
        return config.data.items.isNotEmpty()
    }
}
