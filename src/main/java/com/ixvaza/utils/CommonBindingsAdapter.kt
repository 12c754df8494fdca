package com.ixvaza.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.model.ixvaza.model.MaterialMoney
import support.ServiceLocator as ComponentInjector
import o.MoneyFormatter

/**
 * Shows an amount with its currency, after the prefix when one is given; no amount shows nothing.
 */
@BindingAdapter(value = ["bindAmount", "bindAmountPrefix"], requireAll = false)
fun TextView.bindAmount(money: MaterialMoney?, prefix: String?) {
    val moneyFormatter = ComponentInjector.inject(MoneyFormatter::class.java).value
    val amount = money?.let { moneyFormatter.convertToStringWithCurrency(it) } ?: ""
    text = (prefix ?: "") + amount
}
