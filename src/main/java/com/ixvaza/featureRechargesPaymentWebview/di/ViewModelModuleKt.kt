@file:JvmName("ViewModelModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import o.xorPad

val viewModelModule: xorPad = xorPad(false).also(ViewModelModuleDefinitions)
