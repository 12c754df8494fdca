/*
 * Koin module that binds the push service interface to one shared stub instance, which is created
 * when it is first requested.
 */
package com.ixvaza.featurePushnotificationIndigitall.di

import com.ixvaza.featurePushnotificationIndigitall.service.CloudMessagingIndigitallServiceStub
import com.ixvaza.featurePushnotificationIndigitallPublic.service.CloudMessagingIndigitallService

import org.koin.dsl.module

val serviceModule = module {
    single<CloudMessagingIndigitallService> { CloudMessagingIndigitallServiceStub() }
}
