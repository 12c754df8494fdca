/*
 * Provides one stateless singleton callback that takes a national id callback argument and does
 * nothing with it.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import kotlin.jvm.internal.Lambda
import o.NationalIdCallbackArgument

/**
 * The arity 1 passed to Lambda matches the single parameter of Function1.
 */
internal object NationalIdFragmentLambda : Lambda<Unit>(1),
    Function1<NationalIdCallbackArgument, Unit> {
    override fun invoke(p1: NationalIdCallbackArgument) {
        // No-op callback: the argument is ignored.
    }
}
