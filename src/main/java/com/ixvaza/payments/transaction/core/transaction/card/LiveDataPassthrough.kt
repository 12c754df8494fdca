package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData
import kotlin.jvm.functions.Function1

internal object LiveDataPassthrough : Function1<LiveData<*>, LiveData<*>> {
    override fun invoke(l: LiveData<*>) = l
}
