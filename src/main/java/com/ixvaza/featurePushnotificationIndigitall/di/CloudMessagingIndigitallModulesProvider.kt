package com.ixvaza.featurePushnotificationIndigitall.di

import common.DeserializerEntry
import org.koin.core.module.Module

object CloudMessagingIndigitallModulesProvider {
    fun getModules(): List<Module> {
        return listOf(
            serviceModule
        )
    }

     fun getDeserializers(): List<DeserializerEntry> {
        return emptyList()
    }


}
