/*
 * A function that accepts Unit, does nothing and returns Unit.
 */
package com.ixvaza.payments.methods.viewmodel

internal object UnitSink : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
