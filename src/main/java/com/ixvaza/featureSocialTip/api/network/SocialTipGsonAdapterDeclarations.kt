package com.ixvaza.featureSocialTip.api.network

import o.TypedValue2

/**
 * The Gson adapters of the tip feature. Its answers (TransactionSummary and what it holds) need
 * none: Gson maps their fields by name.
 */
object SocialTipGsonAdapterDeclarations {
    val deserializers: List<TypedValue2>
        get() = emptyList()
}
