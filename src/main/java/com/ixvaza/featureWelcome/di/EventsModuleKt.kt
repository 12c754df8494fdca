/*
 * Koin module handing out a fresh EventsFactory for each injection request.
 */
@file:JvmName("EventsModuleKt")

package com.ixvaza.featureWelcome.di

import com.ixvaza.featureWelcome.events.EventsFactory
import org.koin.dsl.module

val eventsModule = module {
    factory { EventsFactory() }
}
