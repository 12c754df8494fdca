/*
 * Maps a PaymentMethods value to the list held in its options property.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentMethods

internal object OptionsExtractor : (PaymentMethods) -> ArrayList<PaymentMethod> {
    override fun invoke(data: PaymentMethods) = data.options
}
