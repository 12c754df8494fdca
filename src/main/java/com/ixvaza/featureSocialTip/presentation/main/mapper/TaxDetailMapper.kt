/*
 * Turns an API tax detail into a display model by pairing its name with its amount formatted as
 * money in the given currency.
 */
package com.ixvaza.featureSocialTip.presentation.main.mapper

import com.ixvaza.featureSocialTip.api.model.TaxTransactionDetail
import com.ixvaza.featureSocialTip.presentation.main.model.TaxDetailModel
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import o.Currency

class TaxDetailMapper {

    fun map(detail: TaxTransactionDetail, currency: Currency): TaxDetailModel {
        return TaxDetailModel(
            detail.name,
            MaterialMoneyHelper.asString(MaterialMoney(detail.amount, currency))
        )
    }

}
