@file:JvmName("ViewModelModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module as xorPad

val viewModelModule: xorPad = xorPad(false).also(ViewModelModuleDefinitions)
