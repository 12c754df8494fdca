/*
 * Declares a contract with one read-only IntentBuilder property, which implementers must supply.
 */
package com.ixvaza.digitalAccount.payments.withQRCode

import o.IntentBuilder

interface PaymentWithQRNavigation {
    val paymentWithQRIntent: IntentBuilder
}
