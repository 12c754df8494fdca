/*
 * Exposes serviceModule, which is created once when ServiceModuleKt loads by applying
 * ServiceModuleDefinitions to a new Module.
 */
@file:JvmName("ServiceModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module

val serviceModule: Module = Module(false).also(ServiceModuleDefinitions)
