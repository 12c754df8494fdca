/*
 * Builds one list of TypedValue2 entries by joining what five capability-related adapter
 * declaration objects return.
 */
package com.telvavel.ixvaza.koin

import com.telvavel.ixvaza.deserializers.CapabilitiesErrorGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.CapabilityGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.CapabilityIdGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.CapabilityListGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.DueIdGsonAdapterDeclarations
import o.TypedValue2

object CapabilityModuleProvider {
    /**
     * A new list is built on every call, with each source appended in the order shown. Entries are
     * neither de-duplicated nor sorted, so the final order follows these calls.
     */
    fun getDeserializers(): List<TypedValue2> {
        val deserializers = mutableListOf<TypedValue2>()
        deserializers.addAll(CapabilityListGsonAdapterDeclarations.getDeserializers())
        deserializers.addAll(CapabilityIdGsonAdapterDeclarations.getDeserializers())
        deserializers.addAll(CapabilityGsonAdapterDeclarations.getDeserializers())
        deserializers.addAll(DueIdGsonAdapterDeclarations.getDeserializers())
        deserializers.addAll(CapabilitiesErrorGsonAdapterDeclarations.getDeserializers())
        return deserializers
    }

}
