@file:JvmName("ServiceModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module as xorPad

val serviceModule: xorPad = xorPad(false).also(ServiceModuleDefinitions)
