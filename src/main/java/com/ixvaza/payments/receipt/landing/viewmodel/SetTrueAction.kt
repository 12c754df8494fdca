/*
 * Stateless action that sets whichever Boolean live value it is given to true.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import o.MutableLiveValue

    private object SetTrueAction : (MutableLiveValue<Boolean>) -> Unit {
        override fun invoke(target: MutableLiveValue<Boolean>) =
            target.setValue(true)
    }
