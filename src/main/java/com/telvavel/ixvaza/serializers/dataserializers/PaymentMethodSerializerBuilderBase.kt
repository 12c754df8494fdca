/*
 * Fluent base for payment-method serializer builders: each setter stores one value and returns the
 * builder, so calls chain and can end with build. The payment option is private and reachable only
 * through paymentOption(), while the other fields are protected. All fields start null, so each
 * build implementation decides which values it requires.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import o.Currency2
import o.MoneyConverter2
import com.ixvaza.model.PaymentMethod
import o.Store

abstract class PaymentMethodSerializerBuilderBase {
    protected var moneyConverter: MoneyConverter2? = null
    protected var paymentMethod: PaymentMethod? = null
    protected var currencies: List<Currency2>? = null
    private var paymentOption: Store? = null

    protected fun paymentOption(): Store? {
        return paymentOption
    }

    fun currencies(currencies: List<Currency2>): PaymentMethodSerializerBuilderBase {
        this.currencies = currencies
        return this
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod): PaymentMethodSerializerBuilderBase {
        this.paymentMethod = paymentMethod
        return this
    }

    fun setPaymentOption(paymentOption: Store): PaymentMethodSerializerBuilderBase {
        this.paymentOption = paymentOption
        return this
    }

    fun moneyRounder(moneyRounder: MoneyConverter2): PaymentMethodSerializerBuilderBase {
        this.moneyConverter = moneyRounder
        return this
    }

    abstract fun build(): MaterialPaymentMethodSerializer
}
