package com.telvavel.ixvaza.deserializers

import o.TypedValue2

/**
 * Gson adapters for the account info (documentation state and voucher type) that
 * SubsidiaryInterface.getMerchantDocumentationState answers. The program holds no deserializer for
 * AccountInfo (Gson reads it by field name), so there is none to declare.
 */
object AccountInfoGsonAdapterDeclarations {
    val deserializers: List<TypedValue2>
        get() = listOf()
}
