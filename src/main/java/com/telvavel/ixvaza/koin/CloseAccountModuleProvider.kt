/*
 * Copies the entries from the close-account actions declarations into a fresh list, built anew on
 * each call.
 */
package com.telvavel.ixvaza.koin

import com.telvavel.ixvaza.deserializers.CloseAccountActionsGsonAdapterDeclarations
import o.TypedValue2

object CloseAccountModuleProvider {
    fun getDeserializers(): List<TypedValue2> {
        val deserializers = mutableListOf<TypedValue2>()
        deserializers.addAll(CloseAccountActionsGsonAdapterDeclarations.getDeserializers())

        return deserializers
    }
}
