/*
 * Builds a MaterialPaymentMethodSerializer from the payment option alone, throwing
 * IllegalStateException when no payment option was set.
 */
package com.telvavel.ixvaza.serializers.dataserializers

class PaymentMethodSerializerBuilder : PaymentMethodSerializerBuilderBase() {
    override fun build(): MaterialPaymentMethodSerializer {
        if (paymentOption() == null) {
            throw IllegalStateException("no es posible construir un paymentMethodSerializer sin paymentOption")
        }
        val paymentOption = paymentOption()!!
        return MaterialPaymentMethodSerializer(paymentOption)
    }
}
