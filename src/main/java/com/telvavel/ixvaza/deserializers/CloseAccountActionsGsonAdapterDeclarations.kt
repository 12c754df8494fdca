package com.telvavel.ixvaza.deserializers

import o.TypedValue2

/**
 * Gson adapters for the account-closure actions. The program holds no close-account answer model
 * (the closure screens take their texts from CloseAccountNavigationDirection), so there is none to declare.
 */
object CloseAccountActionsGsonAdapterDeclarations {
    fun getDeserializers(): List<TypedValue2> = listOf()
}
