package common

typealias MoneyConverter = com.ixvaza.cps.model.utils.MoneyConverter
