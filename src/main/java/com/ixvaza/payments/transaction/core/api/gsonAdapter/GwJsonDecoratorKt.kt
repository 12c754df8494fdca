package com.ixvaza.payments.transaction.core.api.gsonAdapter

internal fun <T> List<GwJsonDecorator<T>>.filterDecorators(type: String?): List<GwJsonDecorator<T>> {
    return filterTo(ArrayList<GwJsonDecorator<T>>()) { it.checkType(type) }
}
