/*
 * Converts an API percentage tip into a chip model by copying its percentage and amount. It tags
 * the chip with a display format, which is the configured default tip format unless the caller
 * passes one.
 */
package com.ixvaza.featureSocialTip.presentation.main.mapper

import com.ixvaza.featureSocialTip.api.model.PercentageTip
import com.ixvaza.featureSocialTip.presentation.main.model.ChipTipModel
import com.model.ixvaza.config.AppConfiguration
import o.TipFormat

class ChipTipMapper(private val configuration: AppConfiguration) {

    fun map(
        tip: PercentageTip,
        interval: TipFormat = configuration.tipConfiguration.defaultTipFormat
    ): ChipTipModel {
        return ChipTipModel(
            interval,
            tip.percentage,
            tip.amount
        )
    }
}
