/*
 * Assembles push-notification dependency injection by reusing the Indigitall provider's
 * deserializers and modules and adding this feature's service module.
 */
package com.ixvaza.feature.pushNotificationFirebase.di

import com.ixvaza.featurePushnotificationIndigitall.di.CloudMessagingIndigitallModulesProvider
import com.ixvaza.cps.utils.api.GsonAdapterApplier as Deserializer
import org.koin.core.module.Module

object PushNotificationFirebaseModulesProvider {

    val deserializers: List<Deserializer>
        get() = CloudMessagingIndigitallModulesProvider.deserializers

    /**
     * Rebuilt on each access, with serviceModule placed ahead of the Indigitall modules.
     */
    val modules: List<Module>
        get() = listOf(
            serviceModule,
        ) + CloudMessagingIndigitallModulesProvider.modules
}
