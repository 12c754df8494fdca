/*
 * Rounds a money value by passing its amount through a pluggable Rounder and keeping the original
 * currency.
 */
package com.ixvaza.cps.model.utils

import com.ixvaza.cps.model.model.MaterialMoney

internal class DefaultMoneyRounder(private val rounder: Rounder = DefaultRounder()) : MoneyRounder {

    override fun round(money: MaterialMoney): MaterialMoney = MaterialMoney(rounder.round(money.getAmount()), money.currency)
}
