package com.ixvaza.cps.model.utils

import com.ixvaza.cps.model.model.MaterialMoney

/** Rounds an amount of money to what its currency can charge. */
interface MoneyRounder {
    fun round(money: MaterialMoney): MaterialMoney
}
