package com.ixvaza.features.sale.model

import com.model.ixvaza.model.MaterialMoney
import o.BaseRule
import o.ActiveMapping as CustomProduct

/**
 * One row of the custom amounts with taxes screen: its tax setting, the amount typed in it and the
 * cart product made from it once the amount is not zero.
 */
class CustomAmountItem(
    val taxSetting: BaseRule?,
    var amount: MaterialMoney,
    var product: CustomProduct? = null
)
