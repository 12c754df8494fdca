/*
 * Exposes viewModelModule, which is built once when ViewModelModuleKt loads by applying
 * ViewModelModuleDefinitions to a new Module.
 */
@file:JvmName("ViewModelModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module

val viewModelModule: Module = Module(false).also(ViewModelModuleDefinitions)
