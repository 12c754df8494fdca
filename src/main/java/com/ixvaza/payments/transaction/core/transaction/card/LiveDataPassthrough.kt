/*
 * Identity mapping that returns the given LiveData unchanged, for places that require a LiveData
 * transform function.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData

internal object LiveDataPassthrough : Function1<LiveData<*>, LiveData<*>> {
    override fun invoke(l: LiveData<*>) = l
}
