/*
 * Builder-style helpers that let an Epoxy ModelCollector add payment-method header, list and grid
 * models inline.
 */
package com.ixvaza.payments.methods

import com.airbnb.epoxy.ModelCollector as ChannelResultClosed

/**
 * Each helper creates a new model, configures it through block via apply, and only then adds it,
 * so block runs before the collector sees the model.
 */
inline fun ChannelResultClosed.paymentMethodDisabledListItem(block: PaymentMethodDisabledListItemBindingModelBuilder.() -> Unit) {
    add(PaymentMethodDisabledListItemBindingModel_().apply(block))
}

inline fun ChannelResultClosed.paymentMethodListHeader(block: PaymentMethodListHeaderBindingModelBuilder.() -> Unit) {
    add(PaymentMethodListHeaderBindingModel_().apply(block))
}

inline fun ChannelResultClosed.paymentMethodListItem(block: PaymentMethodListItemBindingModelBuilder.() -> Unit) {
    add(PaymentMethodListItemBindingModel_().apply(block))
}

inline fun ChannelResultClosed.paymentMethodsGridItem(block: PaymentMethodsGridItemBindingModelBuilder.() -> Unit) {
    add(PaymentMethodsGridItemBindingModel_().apply(block))
}
