/*
 * Inverts a Boolean, so true maps to false and false maps to true.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

    private object NegateBoolean : (Boolean) -> Boolean {
        override fun invoke(value: Boolean) = !value
    }
