package com.telvavel.ixvaza.deserializers

import o.TypedValue2

/**
 * Gson adapters for the subsidiary's account (AccountInfoFragment.getSubsidiaryAccount's o.TransactionRecord).
 * The program holds no (de)serializer for it (Gson reads it by field name), so there is none to declare.
 */
object SubsidiaryAccountGsonAdapterDeclarations {
    val gsonAdapterAppliers: List<TypedValue2>
        get() = listOf()
}
