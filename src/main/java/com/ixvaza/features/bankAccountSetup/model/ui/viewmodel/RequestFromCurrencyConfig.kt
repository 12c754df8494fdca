/*
 * Extracts the request from a currency configuration, for use as a mapping function.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import o.CurrencyConfig
import o.Request2

internal object RequestFromCurrencyConfig : (CurrencyConfig) -> Request2 {
    override fun invoke(config: CurrencyConfig) = config.request
}
