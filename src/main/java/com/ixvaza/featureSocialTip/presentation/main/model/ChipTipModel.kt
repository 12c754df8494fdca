package com.ixvaza.featureSocialTip.presentation.main.model

import o.TipFormat

/**
 * One tip option of the tip screen: how it reads (none, amount or percentage), its percentage, its
 * amount, and whether it is the chosen one.
 */
class ChipTipModel(
    val tipFormat: TipFormat,
    val percentage: Int,
    val amount: Double,
    var isSelected: Boolean = false
)
