/*
 * Keeps only the decorators whose checkType accepts the given type, collected into a new
 * ArrayList.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

internal fun List<GwJsonDecorator>.filterDecorators(type: String?): List<GwJsonDecorator> {
    return filterTo(ArrayList<GwJsonDecorator>()) { it.checkType(type) }
}
