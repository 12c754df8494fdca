package com.ixvaza.featureSocialTip.presentation.main.model

import com.model.ixvaza.model.MaterialMoney

/**
 * The totals the tip screen shows: the sale's amount and the tip as text, and the sum of both.
 */
class TotalAmountWithTipModel(val total: String, val tip: String, val totalAmount: MaterialMoney)
