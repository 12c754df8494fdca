package model

import com.model.ixvaza.model.MaterialMoney

/** The amount as a number, rounded as [MaterialMoneyHelper.getRawAmount] rounds it. */
val MaterialMoney.rawAmount: Double
    get() = MaterialMoneyHelper.getRawAmount(this)
