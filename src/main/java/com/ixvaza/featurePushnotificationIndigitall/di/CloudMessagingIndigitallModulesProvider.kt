/*
 * Supplies the Koin module list for this push feature, which holds only serviceModule, and an
 * empty list of Gson deserializer entries.
 */
package com.ixvaza.featurePushnotificationIndigitall.di

import com.ixvaza.cps.utils.api.GsonAdapterApplier as DeserializerEntry
import org.koin.core.module.Module

object CloudMessagingIndigitallModulesProvider {
    /**
     * This is a getter, so each access builds a new list.
     */
    val modules: List<Module> get() {
        return listOf(
            serviceModule
        )
    }

     val deserializers: List<DeserializerEntry> get() {
        return emptyList()
    }


}
